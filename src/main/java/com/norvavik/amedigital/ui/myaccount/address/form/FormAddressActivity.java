/*
 * Collects and checks a postal address, then hands it to AddressFormViewModel to save. onCreate
 * binds the layouts, sets up the Saripaar validator and attaches the LiveData observers before the
 * listeners, and the CEP watchers need zipCodeLayout from bindViews. Static package accessors
 * expose private state (validator, view model, the CEP-requested flag, the dialog) to small
 * listener and observer classes. Those classes call back into fillAddressFields,
 * onZipcodeAddressLoaded and onResponseStatus, and zipCodeRequested is the state shared between
 * the edit prefill and the CEP handlers.
 */
package com.norvavik.amedigital.ui.myaccount.address.form;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProviders;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ext.EditTextExtensionsKt;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.norvavik.amedigital.model.Address;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.ZipcodeAddress;
import com.norvavik.amedigital.model.enums.AddressType;
import com.norvavik.amedigital.model.enums.MaskType;
import com.norvavik.amedigital.ui.components.adapter.TextInputLayoutAdapter;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.utils.MaskFormatter;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.HashMap;
import java.util.List;

/**
 * Address form: a new address, or the one passed under "KEY_EXTRA_ADDRESS" to edit. A complete
 * CEP is looked up once and fills the street, district, city and state. Save runs Saripaar over
 * the annotated fields; only if all pass is the address created or updated. RESULT_OK tells the
 * caller the address was saved. Opened with "KEY_LOCKED_TYPE_ADDRESS_BY" = BILLING (the wallet's
 * billing address), a create also sends the anti-fraud billing-address event.
 */
public final class FormAddressActivity extends SessionBaseActivity implements Validator.ValidationListener {
    /**
     * Set by FormAddressActivityInjector before onCreate.
     */
    public CustomAlertDialog dialog;
    @NotEmpty(message = "Campo obrigatório")
    @Length(min = 9, message = "CEP inválido")
    @Order(1)
    private TextInputLayout zipCodeLayout;
    @NotEmpty(message = "Campo obrigatório")
    @Order(2)
    private TextInputLayout addressLayout;
    @NotEmpty(message = "Campo obrigatório")
    @Order(3)
    private TextInputLayout numberLayout;
    @NotEmpty(message = "Campo obrigatório")
    @Order(4)
    private TextInputLayout districtLayout;
    @NotEmpty(message = "Campo obrigatório")
    @Order(5)
    private TextInputLayout cityLayout;
    /**
     * The state must be exactly two characters; onValidationSucceeded upper-cases it, so "sp"
     * passes and is saved as "SP".
     */
    @NotEmpty(message = "Campo obrigatório")
    @Length(min = 2, max = 2, message = "UF inválida")
    @Order(6)
    private TextInputLayout stateLayout;
    /**
     * The additional-info field has no annotated field here, so Saripaar never checks it and it
     * may be left empty.
     */
    private Validator validator;
    private AddressFormViewModel viewModel;
    /**
     * The address being edited, or null for a new one.
     */
    private Address editedAddress;
    /**
     * Read once from the intent; only BILLING changes behavior, by choosing which observer handles
     * create status.
     */
    private AddressType lockedType;
    /**
     * Starts false for a new address; fillEditedAddress sets it, and the CEP handlers read and
     * write it through isZipCodeRequested and setZipCodeRequested.
     */
    private boolean zipCodeRequested;
    /**
     * Created lazily by findCachedViewById. A null from findViewById is stored, but it is looked
     * up again next time because get cannot tell it from a miss.
     */
    private HashMap<Integer, View> viewCache;

    public final CustomAlertDialog getDialog() {
        return this.dialog;
    }

    /**
     * Built on first use with the injected factory; ViewModelProviders returns the same instance
     * for this activity across configuration changes.
     */
    private final AddressFormViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(AddressFormViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_address);
        // Either extra may be absent: a null editedAddress means a new address, and a null
        // lockedType uses the plain create observer.
        this.editedAddress = getIntent().getParcelableExtra("KEY_EXTRA_ADDRESS");
        this.lockedType = getIntent().getParcelableExtra("KEY_LOCKED_TYPE_ADDRESS_BY");
        bindViews();
        setupValidator();
        observeViewModel();
        ((ImageView) findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
        ((Button) findCachedViewById(ResourceIds.btSaveAddress)).setOnClickListener(new ValidateClickListener(this));
        // Needs bindViews to have run. The mask watcher is added before ZipCodeInputHandler, so it
        // is registered first for each text change.
        EditText zipCode = this.zipCodeLayout.getEditText();
        zipCode.addTextChangedListener(MaskFormatter.createMaskWatcher(zipCode, MaskType.CEP));
        EditTextExtensionsKt.onTextChange(zipCode, new ZipCodeInputHandler(this));
        // Runs after the text watchers are attached, so the CEP text set here also passes through
        // the mask and the change handler.
        if (this.editedAddress != null) {
            fillEditedAddress(this.editedAddress);
        }
    }

    private final void bindViews() {
        this.zipCodeLayout = (TextInputLayout) findCachedViewById(ResourceIds.inputCEP);
        this.addressLayout = (TextInputLayout) findCachedViewById(ResourceIds.inputAddress);
        this.numberLayout = (TextInputLayout) findCachedViewById(ResourceIds.inputNumber);
        this.districtLayout = (TextInputLayout) findCachedViewById(ResourceIds.inputNeighborhood);
        this.cityLayout = (TextInputLayout) findCachedViewById(ResourceIds.inputCity);
        this.stateLayout = (TextInputLayout) findCachedViewById(ResourceIds.inputState);
    }

    /**
     * The validator reflects over this activity's annotated fields; the adapter lets it read
     * TextInputLayout text, and ClearErrorAction runs on each field that passes.
     */
    private final void setupValidator() {
        this.validator = new Validator(this);
        this.validator.setValidationListener(this);
        this.validator.registerAdapter(TextInputLayout.class, new TextInputLayoutAdapter());
        this.validator.setViewValidatedAction(ClearErrorAction.INSTANCE);
    }

    /**
     * Exactly one observer is attached to create status, chosen here once; update status always
     * uses StatusObserver, whatever the lock.
     */
    private final void observeViewModel() {
        AddressFormViewModel model = getViewModel();
        model.getLoading().observe(this, new LoadingVisibilityObserver<>(this));
        model.getZipcodeAddress().observe(this, new ZipCodeResultObserver<>(this));
        if (this.lockedType == AddressType.BILLING) {
            model.getCreateStatus().observe(this, new AnalyticsStatusObserver<>(this));
        } else {
            model.getCreateStatus().observe(this, new StatusObserver<>(this));
        }
        model.getUpdateStatus().observe(this, new StatusObserver<>(this));
    }

    /**
     * The CEP is set last, after the other fields, and marked as requested so that the mask
     * watcher does not look it up again.
     */
    private final void fillEditedAddress(Address address) {
        setText(this.addressLayout, address.getAddress());
        setText(this.numberLayout, address.getNumber());
        setText(this.districtLayout, address.getDistrict());
        setText((TextInputLayout) findCachedViewById(ResourceIds.inputAdditionalInfo), address.getAdditionalInfo());
        setText(this.cityLayout, address.getCity());
        setText(this.stateLayout, address.getState());
        ((Switch) findCachedViewById(ResourceIds.swMainAddress)).setChecked(address.getMain());
        this.zipCodeRequested = true;
        // A null CEP leaves the field as it is; a stored one is shown with the MaskType.CEP mask,
        // the same mask the watcher applies.
        setText(this.zipCodeLayout, address.getZipCode() == null ? null : MaskFormatter.applyMask(address.getZipCode(), MaskType.CEP));
    }

    /**
     * Null leaves the field's current text untouched rather than clearing it, so a lookup result
     * with missing parts keeps what the user typed.
     */
    private static void setText(TextInputLayout layout, String text) {
        if (text != null) {
            layout.getEditText().setText(text);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // An edit mutates and resends the object from the intent, keeping any fields the form does
        // not show; a new address starts empty.
        Address address = this.editedAddress != null ? this.editedAddress : new Address();
        // The CEP goes through stripNonDigits, the text fields are trimmed, and the state is also
        // upper-cased.
        address.setZipCode(MaskFormatter.INSTANCE.stripNonDigits(TextInputLayoutKt.getTextValue(this.zipCodeLayout)));
        address.setAddress(TextInputLayoutKt.getTextValue(this.addressLayout).trim());
        address.setNumber(TextInputLayoutKt.getTextValue(this.numberLayout).trim());
        address.setDistrict(TextInputLayoutKt.getTextValue(this.districtLayout).trim());
        address.setAdditionalInfo(TextInputLayoutKt.getTextValue((TextInputLayout) findCachedViewById(ResourceIds.inputAdditionalInfo)).trim());
        address.setCity(TextInputLayoutKt.getTextValue(this.cityLayout).trim());
        address.setState(TextInputLayoutKt.getTextValue(this.stateLayout).trim().toUpperCase());
        address.setMain(((Switch) findCachedViewById(ResourceIds.swMainAddress)).isChecked());
        // The outcome arrives later through the create or update status LiveData observed in
        // observeViewModel.
        getViewModel().saveAddress(address);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only TextInputLayout views get an inline message, and errors on other views are dropped.
        // The collated message combines every failed rule, so an empty CEP fails both NotEmpty and
        // Length.
        for (ValidationError error : errors) {
            View view = error.getView();
            if (view instanceof TextInputLayout) {
                ((TextInputLayout) view).setError(error.getCollatedErrorMessage(this));
            }
        }
    }

    /**
     * Ids resolve against the content view set in onCreate; the first lookup per id calls
     * findViewById and later ones hit the map.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Package accessors used by the listener and observer classes.
     */
    static final Validator getValidator(FormAddressActivity activity) {
        return activity.validator;
    }

    static final AddressFormViewModel getViewModel(FormAddressActivity activity) {
        return activity.getViewModel();
    }

    static final boolean isZipCodeRequested(FormAddressActivity activity) {
        return activity.zipCodeRequested;
    }

    static final void setZipCodeRequested(FormAddressActivity activity, boolean requested) {
        activity.zipCodeRequested = requested;
    }

    /**
     * The CEP-not-found alert closes itself; the CEP stays for the user to correct.
     */
    static final View.OnClickListener getErrorDialogListener(FormAddressActivity activity) {
        return activity.dialog;
    }

    /**
     * Fills street, district, additional info, city and state, never the number or the CEP.
     * District falls back to neighborhood when the lookup gives none, and any null keeps the typed
     * text.
     */
    static final void fillAddressFields(FormAddressActivity activity, ZipcodeAddress zipcodeAddress) {
        setText(activity.addressLayout, zipcodeAddress.getAddress());
        String district = zipcodeAddress.getDistrict() != null ? zipcodeAddress.getDistrict() : zipcodeAddress.getNeighborhood();
        setText(activity.districtLayout, district);
        setText((TextInputLayout) activity.findCachedViewById(ResourceIds.inputAdditionalInfo), zipcodeAddress.getAdditionalInfo());
        setText(activity.cityLayout, zipcodeAddress.getCity());
        setText(activity.stateLayout, zipcodeAddress.getState());
    }

    /**
     * After a found CEP the user goes on with the number, the one field a CEP never fills.
     */
    static final void onZipcodeAddressLoaded(FormAddressActivity activity, ZipcodeAddress zipcodeAddress) {
        // A null value moves no focus.
        if (zipcodeAddress != null) {
            activity.numberLayout.requestFocus();
        }
    }

    /**
     * A saved address returns RESULT_OK to the caller; a failure shows the mapped message.
     */
    static final void onResponseStatus(FormAddressActivity activity, ResponseStatus responseStatus) {
        // A null status, as before any save, is ignored.
        if (responseStatus == null) {
            return;
        }
        if (responseStatus.getSuccess()) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            // The dialog itself is the button listener; the message comes from the response status
            // and may be null.
            activity.dialog.showAlert(activity, activity.getString(R.string.generic_title_message_error), responseStatus.getMessage(), activity.getString(R.string.ok_label), activity.dialog, true);
        }
    }
}
