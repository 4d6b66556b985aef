/*
 * Holds the state of the credit-card form as LiveData for the screen to observe: one CreditCard
 * edited in place, one ValidationField per input, the detected brand, a loading flag, and the save
 * and delete statuses. Each validate method writes its input into the card and publishes a result.
 * submit checks the four results in order and then the brand before it runs the save use case.
 * updateCard and deleteCard run their own use cases, and the callback objects they create write
 * loading and status back into this view model.
 */
package com.norvavik.amedigital.ui.wallet.formcreditcard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvavik.amedigital.analytics.ForterEvent;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.vault.DeleteCreditCard;
import com.norvavik.amedigital.usecase.vault.GetCreditCard;
import com.norvavik.amedigital.usecase.vault.SaveCreditCard;
import com.norvavik.amedigital.ext.StringUtilsKt;
import com.norvavik.amedigital.model.CreditCard;
import com.norvavik.amedigital.model.ResponseStatus;
import com.norvavik.amedigital.model.ValidationField;
import com.norvavik.amedigital.model.enums.BrandType;
import com.norvavik.amedigital.model.enums.CardType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FormCreditCardViewModel extends ViewModel {
    private final SaveCreditCard createCardUseCase;
    private final DeleteCreditCard deleteCardUseCase;
    /**
     * Has no value until detectBrand runs, so its observers are not called before the first
     * detection.
     */
    private MutableLiveData<CardType> brandType = new MutableLiveData();
    /**
     * Starts as an empty CreditCard. The validate methods change fields on this same object
     * without calling setValue, so observers of this LiveData see only whole-card replacements,
     * such as the one CreateCardCallback makes after a save.
     */
    private MutableLiveData<CreditCard> creditCard = new MutableLiveData();
    private MutableLiveData<ValidationField> cvvValidation = new MutableLiveData();
    private MutableLiveData<ValidationField> expirationValidation = new MutableLiveData();
    private MutableLiveData<ValidationField> holderValidation = new MutableLiveData();
    /**
     * Has no initial value; each operation sets it true before starting, and its callback or a
     * failed check sets it false.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData();
    /**
     * Only stored and returned here.
     */
    private ForterEvent mode;
    private MutableLiveData<ValidationField> numberValidation = new MutableLiveData();
    /**
     * Shared by the save and update paths; a failure message is either mapped error text or the
     * code "BRAND_UNKNOWN".
     */
    private MutableLiveData<ResponseStatus> saveStatus = new MutableLiveData();
    private MutableLiveData<Boolean> saving = new MutableLiveData();
    private MutableLiveData<ResponseStatus> deleteStatus = new MutableLiveData();
    private final GetCreditCard updateCardUseCase;

    /**
     * Fills the default for brandHint: when bit 2 of mask is set, the hint is replaced by null
     * before delegating. submit passes mask 2, so it always validates without a hint. The marker
     * argument is ignored.
     */
    public static /* synthetic */ void validateCardNumber$default(FormCreditCardViewModel formCreditCardViewModel, String cardNumber, String brandHint, int mask, Object marker) {
        if ((mask & 2) != 0) {
            brandHint = null;
        }
        formCreditCardViewModel.validateCardNumber(cardNumber, brandHint);
    }

    public FormCreditCardViewModel(SaveCreditCard createCreditCardUseCase, GetCreditCard updateCreditCardUseCase, DeleteCreditCard deleteCreditCardUseCase) {
        Intrinsics.checkParameterIsNotNull(createCreditCardUseCase, "createCreditCardUseCase");
        Intrinsics.checkParameterIsNotNull(updateCreditCardUseCase, "updateCreditCardUseCase");
        Intrinsics.checkParameterIsNotNull(deleteCreditCardUseCase, "deleteCreditCardUseCase");
        this.createCardUseCase = createCreditCardUseCase;
        this.updateCardUseCase = updateCreditCardUseCase;
        this.deleteCardUseCase = deleteCreditCardUseCase;
        // Each validation starts invalid with an empty message. submit fails until every field has
        // been validated, while the error observers ignore the empty message and show nothing yet.
        this.saving.setValue(Boolean.valueOf(false));
        this.holderValidation.setValue(new ValidationField(false, ""));
        this.numberValidation.setValue(new ValidationField(false, ""));
        this.expirationValidation.setValue(new ValidationField(false, ""));
        this.cvvValidation.setValue(new ValidationField(false, ""));
        // A fresh card gives the validate methods an object to write into from the start.
        this.creditCard.setValue(new CreditCard());
    }

    public final void setMode(ForterEvent forterEvent) {
        this.mode = forterEvent;
    }

    public final MutableLiveData<CardType> getBrandType() {
        return this.brandType;
    }

    public final MutableLiveData<CreditCard> getCreditCard() {
        return this.creditCard;
    }

    public final ForterEvent getMode() {
        return this.mode;
    }

    public final MutableLiveData<ResponseStatus> getDeleteStatus() {
        return this.deleteStatus;
    }

    public final MutableLiveData<ResponseStatus> getSaveStatus() {
        return this.saveStatus;
    }

    public final MutableLiveData<ValidationField> getCvvValidation() {
        return this.cvvValidation;
    }

    public final MutableLiveData<ValidationField> getExpirationValidation() {
        return this.expirationValidation;
    }

    public final MutableLiveData<ValidationField> getHolderValidation() {
        return this.holderValidation;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<ValidationField> getNumberValidation() {
        return this.numberValidation;
    }

    /**
     * Sends the current card to the GetCreditCard use case with an UpdateCardCallback. Loading
     * goes true first and the callback clears it; a null card ends in a NullPointerException.
     */
    public final void updateCard() {
        this.loading.setValue(Boolean.valueOf(true));
        UseCaseExecutor useCase = this.updateCardUseCase;
        UpdateCardCallback updateCardCallback = new UpdateCardCallback(this);
        GetCreditCard.Params.Companion companion = GetCreditCard.Params.Companion;
        CreditCard creditCard = this.creditCard.getValue();
        if (creditCard != null) {
            Intrinsics.checkExpressionValueIsNotNull(creditCard, "creditCard.value!!");
            useCase.execute(updateCardCallback, companion.of(creditCard));
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.createCardUseCase.dispose();
        this.updateCardUseCase.dispose();
        this.deleteCardUseCase.dispose();
    }

    /**
     * Stores the number as the card's pan (null becomes ""), refreshes the stored brand for
     * unmasked numbers, then publishes the number's ValidationField. Example: "" gives (false,
     * required message). An unmasked number that fails isCreditCardValid gives (false,
     * invalid-number message). Any number containing "*" gives (true, "") without the check.
     */
    public final void validateCardNumber(String cardNumber, String brandHint) {
        ValidationField validationField;
        CreditCard creditCard = this.creditCard.getValue();
        if (creditCard != null) {
            creditCard.setPan(cardNumber != null ? cardNumber : "");
        }
        // a masked number ("*") keeps the brand already stored on the card
        if (!(cardNumber == null || StringsKt.contains((CharSequence) cardNumber, (CharSequence) "*", false))) {
            CreditCard creditCard2 = this.creditCard.getValue();
            if (creditCard2 != null) {
                // The brand is stored as the CardType's string form. detectBrand later turns it
                // back with CardType.valueOf, and submit compares it with BrandType.UNKNOWN's
                // string.
                creditCard2.setBrand(CardType.Companion.detect(cardNumber, brandHint).toString());
            }
        }
        if (cardNumber == null || cardNumber.length() == 0) {
            validationField = new ValidationField(false, "Campo obrigatório");
        } else if (StringUtilsKt.isCreditCardValid(cardNumber) || StringsKt.contains((CharSequence) cardNumber, (CharSequence) "*", false)) {
            validationField = new ValidationField(true, "");
        } else {
            validationField = new ValidationField(false, "Número de cartão inválido");
        }
        this.numberValidation.setValue(validationField);
    }

    /**
     * Stores the holder (null becomes "") and publishes valid for any non-empty string; a single
     * space counts as filled, because no trimming is done.
     */
    public final void validateHolderName(String holder) {
        ValidationField validationField;
        CreditCard creditCard = this.creditCard.getValue();
        if (creditCard != null) {
            creditCard.setHolder(holder != null ? holder : "");
        }
        if (holder == null || holder.length() == 0) {
            validationField = new ValidationField(false, "Campo obrigatório");
        } else {
            validationField = new ValidationField(true, "");
        }
        this.holderValidation.setValue(validationField);
    }

    /**
     * Same default handling as validateCardNumber$default: bit 2 of mask sets brandHint to null.
     */
    public static /* synthetic */ void detectBrand$default(FormCreditCardViewModel formCreditCardViewModel, String cardNumber, String brandHint, int mask, Object marker) {
        if ((mask & 2) != 0) {
            brandHint = null;
        }
        formCreditCardViewModel.detectBrand(cardNumber, brandHint);
    }

    /**
     * Publishes a CardType to brandType without touching the card or any validation. cardNumber
     * must not be null; a null argument throws at once.
     */
    public final void detectBrand(String cardNumber, String brandHint) {
        Intrinsics.checkParameterIsNotNull(cardNumber, "cardNumber");
        if (StringsKt.contains((CharSequence) cardNumber, (CharSequence) "*", false)) {
            // a masked number cannot be detected, so the stored brand is used
            CreditCard creditCard = this.creditCard.getValue();
            CharSequence brand = creditCard != null ? creditCard.getBrand() : null;
            // An empty or null stored brand skips the update, so brandType keeps its previous
            // value.
            if (!(brand == null || brand.length() == 0)) {
                try {
                    MutableLiveData brandType = this.brandType;
                    CreditCard creditCard2 = this.creditCard.getValue();
                    String brand2 = creditCard2 != null ? creditCard2.getBrand() : null;
                    if (brand2 != null) {
                        // valueOf needs the stored text to equal a constant name exactly; anything
                        // else throws and becomes UNKNOWN below.
                        brandType.setValue(CardType.valueOf(brand2));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (IllegalArgumentException e) {
                    this.brandType.setValue(CardType.UNKNOWN);
                }
            }
        } else {
            // Unmasked numbers are detected from the digits and the optional hint, the same call
            // validateCardNumber uses to fill the card's brand.
            this.brandType.setValue(CardType.Companion.detect(cardNumber, brandHint));
        }
    }

    /**
     * Stores expDate and only checks that it is non-empty; neither its format nor whether the date
     * has passed is checked here.
     */
    public final void validateExpirationDate(String expDate) {
        ValidationField validationField;
        CreditCard creditCard = this.creditCard.getValue();
        if (creditCard != null) {
            creditCard.setExpDate(expDate != null ? expDate : "");
        }
        if (expDate == null || expDate.length() == 0) {
            validationField = new ValidationField(false, "Campo obrigatório");
        } else {
            validationField = new ValidationField(true, "");
        }
        this.expirationValidation.setValue(validationField);
    }

    /**
     * Stores the CVV and only requires a non-empty value; its length is not compared with the
     * brand.
     */
    public final void validateCvv(String cvv) {
        ValidationField validationField;
        CreditCard creditCard = this.creditCard.getValue();
        if (creditCard != null) {
            creditCard.setCvv(cvv != null ? cvv : "");
        }
        if (cvv == null || cvv.length() == 0) {
            validationField = new ValidationField(false, "Campo obrigatório");
        } else {
            validationField = new ValidationField(true, "");
        }
        this.cvvValidation.setValue(validationField);
    }

    /**
     * Deletes the current card by its id through the delete use case, with a DeleteCardCallback
     * reporting to deleteStatus. A null card or a null id throws NullPointerException.
     */
    public final void deleteCard() {
        this.loading.setValue(Boolean.valueOf(true));
        UseCase useCase = this.deleteCardUseCase;
        DeleteCardCallback deleteCardCallback = new DeleteCardCallback(this);
        DeleteCreditCard.Params.Companion companion = DeleteCreditCard.Params.Companion;
        CreditCard creditCard = this.creditCard.getValue();
        if (creditCard != null) {
            String id = creditCard.getId();
            if (id != null) {
                useCase.execute(deleteCardCallback, companion.of(id));
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Runs the save flow. With revalidate true, the four validators run again on the values
     * already stored in the card, which republishes each result so errors appear even on fields
     * that were never edited.
     */
    public final void submit(boolean revalidate) {
        if (revalidate) {
            CreditCard card = this.creditCard.getValue();
            validateHolderName(card != null ? card.getHolder() : null);
            CreditCard card1 = this.creditCard.getValue();
            validateCardNumber$default(this, card1 != null ? card1.getPan() : null, null, 2, null);
            CreditCard card2 = this.creditCard.getValue();
            validateExpirationDate(card2 != null ? card2.getExpDate() : null);
            CreditCard card3 = this.creditCard.getValue();
            validateCvv(card3 != null ? card3.getCvv() : null);
        }
        // Loading goes true before the checks, and every path that does not start the use case
        // sets it back to false.
        this.loading.setValue(Boolean.valueOf(true));
        // The results are checked in the order holder, number, expiration, CVV. The constructor
        // and the validators only publish non-null values, so the null branches are reached only
        // if outside code sets null through the public getters.
        ValidationField validationField = this.holderValidation.getValue();
        if (validationField == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (validationField.getValid()) {
            validationField = this.numberValidation.getValue();
            if (validationField == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (validationField.getValid()) {
                validationField = this.expirationValidation.getValue();
                if (validationField == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (validationField.getValid()) {
                    validationField = this.cvvValidation.getValue();
                    if (validationField == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    if (validationField.getValid()) {
                        CreditCard card = this.creditCard.getValue();
                        // When all fields are valid, a null brand or one equal to
                        // BrandType.UNKNOWN's string goes to the BRAND_UNKNOWN status below
                        // instead of being saved.
                        if ((card != null ? card.getBrand() : null) != null) {
                            CreditCard card1 = this.creditCard.getValue();
                            if (!Intrinsics.areEqual(card1 != null ? (Object) card1.getBrand() : (Object) null, (Object) BrandType.UNKNOWN.toString())) {
                                UseCaseExecutor useCase = this.createCardUseCase;
                                CreateCardCallback createCardCallback = new CreateCardCallback(this);
                                SaveCreditCard.Params.Companion companion = SaveCreditCard.Params.Companion;
                                CreditCard creditCard = this.creditCard.getValue();
                                if (creditCard != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(creditCard, "creditCard.value!!");
                                    // The card object itself is handed to the save use case;
                                    // CreateCardCallback later clears loading and posts
                                    // saveStatus.
                                    useCase.execute(createCardCallback, companion.of(creditCard));
                                    return;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                        this.loading.setValue(Boolean.valueOf(false));
                        // This failure carries the code "BRAND_UNKNOWN" as its message instead of
                        // display text.
                        this.saveStatus.setValue(new ResponseStatus(false, "BRAND_UNKNOWN"));
                        return;
                    }
                }
            }
        }
        // Reached when any field is invalid: only loading is reset, and no saveStatus is posted.
        this.loading.setValue(Boolean.valueOf(false));
    }
}
