/*
 * Holds the first sign-up form's state as LiveData: one ValidationField each for name, company and
 * birth date, plus loading and success flags. submitBirthDate and submitCompany validate the name
 * first, then the second field through BirthDateSubmitAction or CompanyNameSubmitAction. Each
 * check either marks its field valid and calls onSuccess, or marks it invalid with a
 * required-field message and calls onError. The callbacks end every path with success false, and
 * with loading true only when both fields pass. The setValue calls require these methods to run on
 * the main thread.
 */
package com.norvavik.amedigital.ui.signup.form1;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.repository.AuthRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SignUpForm1ViewModel extends ViewModel {
    private final AuthRepository authenticationRepository;
    private MutableLiveData<ValidationField> birthDateField;
    private MutableLiveData<ValidationField> companyField;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<ValidationField> nameField;
    /**
     * success is initialized inline while the other LiveData are created in the constructor; both
     * happen before the constructor sets the initial false values.
     */
    private MutableLiveData<Boolean> success = new MutableLiveData();

    /**
     * Static entry that lets CompanyNameSubmitAction, a separate class, reach the private
     * validateCompany.
     */
    public static final void validateCompanyOf(SignUpForm1ViewModel viewModel, String companyName, Function0 onSuccess, Function1 onError) {
        viewModel.validateCompany(companyName, onSuccess, onError);
    }

    /**
     * Same bridge for validateBirthDate, called from BirthDateSubmitAction.
     */
    public static final void validateBirthDateOf(SignUpForm1ViewModel viewModel, String date, Function0 onSuccess, Function1 onError) {
        viewModel.validateBirthDate(date, onSuccess, onError);
    }

    private final void validateBirthDate(String value, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // Only length zero counts as empty, so a string of spaces passes as valid, and a null
        // value throws on length().
        if ((value.length() == 0 ? 1 : null) != null) {
            this.birthDateField.setValue(new ValidationField(false, "Campo obrigatório"));
            // The message is read back from the LiveData just set, so the Throwable passed to
            // onError carries "Campo obrigatório".
            ValidationField field = this.birthDateField.getValue();
            value = field != null ? field.getMessage() : null;
            onError.invoke(new Throwable(value));
            return;
        }
        // A valid field carries an empty message; the validation observers take their clear branch
        // for it.
        this.birthDateField.setValue(new ValidationField(true, ""));
        onSuccess.invoke();
    }

    /**
     * Same rule as validateBirthDate, applied to companyField.
     */
    private final void validateCompany(String value, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        if ((value.length() == 0 ? 1 : null) != null) {
            this.companyField.setValue(new ValidationField(false, "Campo obrigatório"));
            ValidationField field = this.companyField.getValue();
            value = field != null ? field.getMessage() : null;
            onError.invoke(new Throwable(value));
            return;
        }
        this.companyField.setValue(new ValidationField(true, ""));
        onSuccess.invoke();
    }

    /**
     * Both submit methods check the name first. On failure the second field is never validated, so
     * its LiveData keeps whatever it held before.
     */
    private final void validateName(String value, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        if ((value.length() == 0 ? 1 : null) != null) {
            this.nameField.setValue(new ValidationField(false, "Campo obrigatório"));
            ValidationField field = this.nameField.getValue();
            value = field != null ? field.getMessage() : null;
            onError.invoke(new Throwable(value));
            return;
        }
        this.nameField.setValue(new ValidationField(true, ""));
        onSuccess.invoke();
    }

    public final MutableLiveData<ValidationField> getBirthDateField() {
        return this.birthDateField;
    }

    public final MutableLiveData<ValidationField> getCompanyField() {
        return this.companyField;
    }

    public final MutableLiveData<ValidationField> getNameField() {
        return this.nameField;
    }

    public final MutableLiveData<Boolean> getSuccess() {
        return this.success;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * success goes true at the start of each submit and is set back to false by whichever callback
     * ends the chain. For example, a non-empty name and an empty date give nameField valid,
     * birthDateField invalid, loading false and success false.
     */
    public final void submitBirthDate(String name, String date) {
        this.success.setValue(Boolean.valueOf(true));
        validateName(name, new BirthDateSubmitAction(this, date), new BirthDateErrorCallback(this));
    }

    /**
     * Mirrors submitBirthDate, but the second check is validateCompany. A non-empty name and
     * company end with loading true and success false.
     */
    public final void submitCompany(String name, String companyName) {
        this.success.setValue(Boolean.valueOf(true));
        validateName(name, new CompanyNameSubmitAction(this, companyName), new CompanyNameErrorCallback(this));
    }

    /**
     * loading and success start as false so observers see a defined value before any submit.
     */
    public SignUpForm1ViewModel(AuthRepository authRepository) {
        super();
        this.authenticationRepository = authRepository;
        this.nameField = new MutableLiveData();
        this.companyField = new MutableLiveData();
        this.birthDateField = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.loading.setValue(Boolean.valueOf(false));
        this.success.setValue(Boolean.valueOf(false));
    }
}
