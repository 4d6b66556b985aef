/*
 * Shows the signed-in user's personal data and sends edits to other screens. onCreate registers an
 * observer on the PersonalDataViewModel state, wires click listeners and calls fetchCustomer.
 * PersonalDataObserver turns each Resource<User> status into showLoading, showUser,
 * showConnectionError or showError. Nickname and unconfirmed-email taps start their edit screens
 * for a result, and an OK return fetches the customer again so the fields refresh. Views are
 * looked up through a per-activity cache keyed by id.
 */
package com.norvavik.amedigital.ui.myaccount.personaldata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.enums.DocumentType;
import com.norvavik.amedigital.ui.myaccount.nickname.NicknameSellerActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.norvavik.amedigital.ui.utils.Resource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class PersonalDataActivity extends SessionBaseActivity {
    /**
     * Holds the property reference for the lazily delegated view model. The static initializer
     * fills it once.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Second request code accepted by onActivityResult, leading to the same refetch as
     * requestCode.
     */
    private final int alternateRequestCode = 2;
    /**
     * Cache from view id to View, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * The view model is resolved on first access through PersonalDataViewModelLazy, and later
     * reads return the same object.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new PersonalDataViewModelLazy(this));
    /**
     * Request code for the nickname and email launches, matched again in onActivityResult.
     */
    private final int requestCode = 1;
    /**
     * Built once per activity, so the same observer instance is registered with the state
     * LiveData.
     */
    private final Observer<Resource<User>> viewModelObserver = new PersonalDataObserver<>(this);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonalDataActivity.class), "personalDataViewModel",
                "getPersonalDataViewModel()Lcom/norvavik/amedigital/ui/myaccount/personaldata/PersonalDataViewModel;");
        Reflection.property1(propertyReference);
        properties[0] = propertyReference;
        $$delegatedProperties = properties;
    }

    /**
     * Reads through the lazy delegate, so the first call obtains the ViewModel from
     * ViewModelProviders.
     */
    private final PersonalDataViewModel getViewModel() {
        Lazy lazy = this.viewModelDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (PersonalDataViewModel) lazy.getValue();
    }

    /**
     * Static accessors like this one let the separate listener and observer classes reach the
     * activity's private members.
     */
    public static final int getRequestCode(PersonalDataActivity activity) {
        return activity.requestCode;
    }

    public static final Intent getNicknameIntent(PersonalDataActivity activity) {
        return activity.buildNicknameIntent();
    }

    public static final PersonalDataViewModel getViewModel(PersonalDataActivity activity) {
        return activity.getViewModel();
    }

    public static final void showLoadingState(PersonalDataActivity activity) {
        activity.showLoading();
    }

    public static final void showConnectionErrorState(PersonalDataActivity activity) {
        activity.showConnectionError();
    }

    public static final void showErrorState(PersonalDataActivity activity, String message) {
        activity.showError(message);
    }

    public static final void showUserState(PersonalDataActivity activity, User user) {
        activity.showUser(user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        observeViewModel();
        setupListeners();
        // Starts loading the customer at once, and the results come back through
        // viewModelObserver.
        getViewModel().fetchCustomer();
        KeyboardUtils.INSTANCE.hideKeyboard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled returns leave the shown data as it is. Both
        // request codes lead to the same refetch. For example, an OK return with requestCode 1
        // from the nickname screen reloads the customer.
        if (resultCode == -1) {
            if (requestCode == this.requestCode) {
                getViewModel().fetchCustomer();
            } else if (requestCode == this.alternateRequestCode) {
                getViewModel().fetchCustomer();
            }
        }
    }

    /**
     * Sends the text currently in etNickname to NicknameSellerActivity as the KEY_EXTRA_NICKNAME
     * extra.
     */
    private final Intent buildNicknameIntent() {
        Intent intent = new Intent(this, NicknameSellerActivity.class);
        EditText editText = (EditText) _$_findCachedViewById(ResourceIds.etNickname);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etNickname");
        intent.putExtra("KEY_EXTRA_NICKNAME", EditTextExtensionsKt.getValue(editText));
        return intent;
    }

    private final void hideLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        // 8 is View.GONE, so the loading container stops taking up layout space.
        linearLayout.setVisibility(8);
    }

    private final void hideConnectionError() {
        ViewGroup viewGroup = (ConstraintLayout) _$_findCachedViewById(ResourceIds.containerErrorConnection);
        Intrinsics.checkExpressionValueIsNotNull(viewGroup, "containerErrorConnection");
        viewGroup.setVisibility(8);
    }

    private final void showLoading() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
        // 0 is View.VISIBLE, and the keyboard is hidden while loading is shown.
        linearLayout.setVisibility(0);
        KeyboardUtils.INSTANCE.hideKeyboard(this);
    }

    private final void showConnectionError() {
        // Loading is hidden first so the loading and connection-error containers never show at the
        // same time.
        hideLoading();
        ViewGroup viewGroup = (ConstraintLayout) _$_findCachedViewById(ResourceIds.containerErrorConnection);
        Intrinsics.checkExpressionValueIsNotNull(viewGroup, "containerErrorConnection");
        viewGroup.setVisibility(0);
    }

    private final void showError(String message) {
        // Both inline containers are hidden so that only the dialog reports this failure.
        hideConnectionError();
        hideLoading();
        // Falls back to a generic message when the error carries no text
        String text = message == null || message.length() == 0
                ? "N\u00e3o foi poss\u00edvel realizar essa opera\u00e7\u00e3o" : message;
        // In the dialog, retry calls fetchCustomer again and cancel calls onBackPressed on the
        // activity.
        getViewDialog().showDualAlert(this, getString(R.string.generic_title_message_error), text, "Tentar novamente", "Cancelar",
                new DialogRetryClickListener(this), new DialogCancelClickListener(this), false);
    }

    private final void observeViewModel() {
        // Observation is bound to this activity's lifecycle, so updates stop once it is destroyed.
        getViewModel().getState().observe(this, this.viewModelObserver);
    }

    private final void setupListeners() {
        ((ImageView) _$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        ((TextView) _$_findCachedViewById(ResourceIds.etPassword)).setOnClickListener(new PasswordTextClickListener(this));
        ((LinearLayout) _$_findCachedViewById(ResourceIds.containerPassword)).setOnClickListener(new PasswordContainerClickListener(this));
        ((TextView) _$_findCachedViewById(ResourceIds.tvErrorConnectionLoadAgain)).setOnClickListener(new ReloadClickListener(this));
        ((RelativeLayout) _$_findCachedViewById(ResourceIds.containerNickname)).setOnClickListener(new NicknameContainerClickListener(this));
        ((EditText) _$_findCachedViewById(ResourceIds.etNickname)).setOnClickListener(new NicknameFieldClickListener(this));
        // The nickname and email fields cannot take focus by touch, so a tap fires their click
        // listener instead of opening the keyboard.
        EditText editText = (EditText) _$_findCachedViewById(ResourceIds.etNickname);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etNickname");
        editText.setFocusableInTouchMode(false);
        editText = (EditText) _$_findCachedViewById(ResourceIds.etEmail);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etEmail");
        editText.setFocusableInTouchMode(false);
    }

    /**
     * The nickname row is shown only when isAmePlus() and isCPF() are both true. In every other
     * case, including a null user, the row is hidden.
     */
    private final void updateNicknameField(User $receiver) {
        String str = null;
        if (($receiver != null ? $receiver.isAmePlus() : false) && ($receiver != null ? $receiver.isCPF() : false)) {
            EditText editText = (EditText) _$_findCachedViewById(ResourceIds.etNickname);
            if ($receiver != null) {
                str = $receiver.getNickname();
            }
            // Only a null nickname falls back to getName(). An empty nickname is shown as is.
            if (str == null) {
                str = $receiver != null ? $receiver.getName() : null;
            }
            editText.setText(str);
            RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(ResourceIds.containerNickname);
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "containerNickname");
            relativeLayout.setVisibility(0);
            return;
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) _$_findCachedViewById(ResourceIds.containerNickname);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "containerNickname");
        relativeLayout2.setVisibility(8);
    }

    /**
     * Formats the document number with the Canarinho CPF_CNPJ formatter. The label reads CPF only
     * when getDocumentType() is CPF, and any other type, or a null user, gets the CNPJ label.
     */
    private final void showDocument(User $receiver) {
        String name;
        ((EditText) _$_findCachedViewById(ResourceIds.etCPF)).setText(br.com.concretesolutions.canarinho.formatador.Formatador.CPF_CNPJ.formata($receiver != null ? $receiver.getDocumentNumber() : null));
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.tvUserDataDocLabel);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvUserDataDocLabel");
        if (($receiver != null ? $receiver.getDocumentType() : null) == DocumentType.CPF) {
            name = getString(R.string.cpf_label);
        } else {
            name = getString(R.string.cnpj_label);
        }
        textView.setText(name);
    }

    /**
     * Hides both inline containers, then fills every field. A null user gives null text in each
     * field and hides the nickname row.
     */
    private final void showUser(User user) {
        hideConnectionError();
        hideLoading();
        ((EditText) _$_findCachedViewById(ResourceIds.etName)).setText(user != null ? user.getName() : null);
        showDocument(user);
        ((EditText) _$_findCachedViewById(ResourceIds.etEmail)).setText(user != null ? user.getEmail() : null);
        ((EditText) _$_findCachedViewById(ResourceIds.etCellNumber)).setText(user != null ? user.getPhone() : null);
        updateNicknameField(user);
        // Only an exact Boolean true hides the warning icon. False or null shows the icon,
        // recolours the email and makes both email views open UpdateEmailActivity. Nothing here
        // removes those listeners once they are attached.
        if (Intrinsics.areEqual(user != null ? user.getCheckedEmail() : null, Boolean.valueOf(true))) {
            ImageView imageView = (ImageView) _$_findCachedViewById(ResourceIds.ivEmail);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivEmail");
            imageView.setVisibility(8);
        } else {
            ImageView imageView = (ImageView) _$_findCachedViewById(ResourceIds.ivEmail);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "ivEmail");
            imageView.setVisibility(0);
            ((EditText) _$_findCachedViewById(ResourceIds.etEmail))
                    .setTextColor(ContextCompat.getColor(this, R.color.textColorPrimaryLightBold));
            ((RelativeLayout) _$_findCachedViewById(ResourceIds.containerEmail)).setOnClickListener(new EmailContainerClickListener(this));
            ((EditText) _$_findCachedViewById(ResourceIds.etEmail)).setOnClickListener(new EmailFieldClickListener(this));
        }
    }

    /**
     * Looks each id up with findViewById once and keeps the View in _$_findViewCache. A null
     * lookup is stored too, but because get then returns null, the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
