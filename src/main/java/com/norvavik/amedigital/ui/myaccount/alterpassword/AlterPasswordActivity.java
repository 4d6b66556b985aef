/*
 * Screen for changing the password. A Saripaar Validator checks three text inputs against the
 * field annotations, and only when every rule passes are their texts sent to
 * AlterPasswordViewModel. The ViewModel is created lazily on first use. onCreate fixes the setup
 * order: content view, view binding, click handlers, validator, then LiveData observers. The
 * observers show a loading overlay and a result dialog through the injected messageAlert, whose
 * button either just closes it or closes it and leaves the screen.
 */
package com.norvavik.amedigital.ui.myaccount.alterpassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextInputLayoutKt;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.UpdatePassword;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ui.components.adapter.TextInputLayoutAdapter;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AlterPasswordActivity extends SessionBaseActivity implements Validator.ValidationListener {
   /**
    * Holds the property reference for the lazily created ViewModel, filled in the static block.
    */
   static final KProperty[] $$delegatedProperties;
   /**
    * The ViewModel is fetched only on first access, through ViewModelLazyInitializer.
    */
   private final Lazy<AlterPasswordViewModel> alterPasswordViewModelLazy = LazyKt.lazy(new ViewModelLazyInitializer(this));
   /**
    * Built once per activity, so the same observer instances are registered in observeViewModel.
    */
   private final Observer<ResponseStatus> updateStatusObserver = new UpdateStatusObserver<>(this);
   private final Observer<Boolean> loadingObserver = new LoadingObserver<>(this);
   /**
    * Set by AlterPasswordActivityMembersInjector. Both observers' dialogs and the dismiss
    * listeners call methods on it, so it must be set before any update result arrives.
    */
   public CustomAlertDialog messageAlert;
   @NotEmpty(
      message = "Campo obrigatório"
   )
   @Length(
      min = 8,
      message = "Minimo de 8 caracteres"
   )
   @Order(1)
   private TextInputLayout oldPasswordLayout;
   @NotEmpty(
      message = "Campo obrigatório"
   )
   @Length(
      min = 8,
      message = "Minimo de 8 caracteres"
   )
   @Password(
      message = "Digite um password válido"
   )
   @Order(2)
   private TextInputLayout newPasswordLayout;
   @NotEmpty(
      message = "Campo obrigatório"
   )
   @Length(
      min = 8,
      message = "Minimo de 8 caracteres"
   )
   @ConfirmPassword(
      message = "Sua nova senha e confirmação devem ser iguais"
   )
   @Order(3)
   private TextInputLayout confirmNewPasswordLayout;
   private Validator validator;
   /**
    * Cache behind _$_findCachedViewById, created on the first lookup.
    */
   private HashMap _$_findViewCache;

   private final View.OnClickListener createDismissListener() {
      return new DismissClickListener(this);
   }

   private final View.OnClickListener createDismissAndExitListener() {
      return new DismissAndExitClickListener(this);
   }

   /**
    * Returns the ViewModel, creating it on the first call and returning the same instance
    * afterwards.
    */
   private final AlterPasswordViewModel getAlterPasswordViewModel() {
      Lazy lazy = this.alterPasswordViewModelLazy;
      KProperty property = $$delegatedProperties[0];
      return (AlterPasswordViewModel)lazy.getValue();
   }

   /**
    * Back just calls onBackPressed. Save starts validation, which ends in onValidationSucceeded or
    * onValidationFailed.
    */
   private final void setupClickListeners() {
      ((ImageView)this._$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
      ((Button)this._$_findCachedViewById(ResourceIds.btSave)).setOnClickListener(new SaveClickListener(this));
   }

   /**
    * Observing with the activity as lifecycle owner delivers updates only while it is active and
    * drops the observers when it is destroyed.
    */
   private final void observeViewModel() {
      this.getAlterPasswordViewModel().getLoadingStatus().observe(this, this.loadingObserver);
      this.getAlterPasswordViewModel().getResponseStatus().observe(this, this.updateStatusObserver);
   }

   /**
    * The TextInputLayout adapter lets the validator read text from the annotated layouts. The
    * validated action clears a field's error once all its rules pass, so a corrected field loses
    * its old message.
    */
   private final void setupValidator() {
      this.validator = new Validator(this);
      this.validator.setValidationListener(this);
      this.validator.registerAdapter(TextInputLayout.class, new TextInputLayoutAdapter());
      this.validator.setViewValidatedAction(ClearErrorValidatedAction.INSTANCE);
   }

   /**
    * The annotated fields must be bound before validate runs. The password tip is set as HTML text
    * from the remote-config key password_tip.
    */
   private final void bindViews() {
      this.oldPasswordLayout = (TextInputLayout)this._$_findCachedViewById(ResourceIds.inputOldPassword);
      this.newPasswordLayout = (TextInputLayout)this._$_findCachedViewById(ResourceIds.inputNewPassword);
      this.confirmNewPasswordLayout = (TextInputLayout)this._$_findCachedViewById(ResourceIds.inputConfirmNewPassword);
      TextView passwordTip = (TextView)this._$_findCachedViewById(ResourceIds.tvPasswordTip);
      TextViewUtilsKt.setHtmlText(passwordTip, FirebaseConfig.instance.getFirebaseRemoteConfig().getString("password_tip"));
   }

   /**
    * Views exist only after setContentView, so binding and listeners follow it. Observers are
    * attached last, once the validator used by the Save listener is ready.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_alter_password);
      this.bindViews();
      this.setupClickListeners();
      this.setupValidator();
      this.observeViewModel();
   }

   /**
    * Reads the three inputs again through the view cache, so these are the same views as the bound
    * fields. It sends old, new and confirmation together as one UpdatePassword.
    */
   @Override
   public void onValidationSucceeded() {
      TextInputLayout oldPasswordInput = (TextInputLayout)this._$_findCachedViewById(ResourceIds.inputOldPassword);
      String oldPassword = TextInputLayoutKt.getText(oldPasswordInput);
      TextInputLayout newPasswordInput = (TextInputLayout)this._$_findCachedViewById(ResourceIds.inputNewPassword);
      String newPassword = TextInputLayoutKt.getText(newPasswordInput);
      TextInputLayout confirmNewPasswordInput = (TextInputLayout)this._$_findCachedViewById(ResourceIds.inputConfirmNewPassword);
      String confirmNewPassword = TextInputLayoutKt.getText(confirmNewPasswordInput);
      UpdatePassword updatePassword = new UpdatePassword(oldPassword, newPassword, confirmNewPassword);
      this.getAlterPasswordViewModel().updatePassword(updatePassword);
   }

   /**
    * Each message collates all failed rules of one view and is shown on its layout. Errors on
    * views that are not TextInputLayout are not displayed.
    */
   @Override
   public void onValidationFailed(List<ValidationError> errors) {
      Iterator<ValidationError> iterator = errors.iterator();

      while(iterator.hasNext()) {
         ValidationError error = iterator.next();
         View view = error.getView();
         String message = error.getCollatedErrorMessage(this);
         if (view instanceof TextInputLayout) {
            ((TextInputLayout)view).setError(message);
         }
      }

   }

   public final CustomAlertDialog getMessageAlert() {
      return this.messageAlert;
   }

   /**
    * Memoizes findViewById by id. A missing view is searched for again on every call, because a
    * stored null reads back as a miss.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   static {
      KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlterPasswordActivity.class), "alterPasswordViewModel", "getAlterPasswordViewModel()Lcom/norvavik/amedigital/ui/myaccount/alterpassword/AlterPasswordViewModel;"))};
      $$delegatedProperties = properties;
   }

   /**
    * These static accessors let the listener and observer classes in this package reach the
    * private dismiss-listener factories and the private validator field.
    */
   public static final View.OnClickListener getDismissListener(AlterPasswordActivity activity) {
      return activity.createDismissListener();
   }

   public static final View.OnClickListener getDismissAndExitListener(AlterPasswordActivity activity) {
      return activity.createDismissAndExitListener();
   }

   public static final Validator getValidator(AlterPasswordActivity activity) {
      return activity.validator;
   }
}
