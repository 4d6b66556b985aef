/*
 * Dagger factory for BankAccountViewModel that keeps one provider for each use case the view model
 * needs. On each get() it draws a fresh value from every provider and passes them all to the
 * constructor. That single view model is the one the bank callbacks write into for the bank list,
 * account details, creation, update, deletion, customer lookup and account types.
 */
package com.norvavik.amedigital.ui.bank;

import com.norvavik.amedigital.usecase.bank.DeleteBankAccountUseCase;
import com.norvavik.amedigital.usecase.bank.GetBankAccountTypesUseCase;
import com.norvavik.amedigital.usecase.bank.GetBankAccountUseCase;
import com.norvavik.amedigital.usecase.bank.GetBanksUseCase;
import com.norvavik.amedigital.usecase.bank.SaveBankAccountUseCase;
import com.norvavik.amedigital.domain.usecase.bank.UpdateBankAccountUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A provider of the {@link BankAccountViewModel} with parameters
 */
public final class BankViewModelFactory implements Factory<BankAccountViewModel> {
    /**
     * There is one provider per BankAccountViewModel constructor parameter. Each has a distinct type, so
     * passing them in the wrong order in get() fails to compile.
     */
    private final Provider<GetBanksUseCase> bankListUseCaseProvider;
    private final Provider<DeleteBankAccountUseCase> deleteBankAccountUseCaseProvider;
    private final Provider<UpdateBankAccountUseCase> updateBankAccountUseCaseProvider;
    private final Provider<GetBankAccountUseCase> getBankAccountUseCaseProvider;
    /**
     * Supplies SaveBankAccountUseCase, which is passed fifth to the view model constructor.
     */
    private final Provider<SaveBankAccountUseCase> createBankUseCaseProvider;
    /**
     * Supplies GetUserUseCase, which is passed sixth.
     */
    private final Provider<GetUserUseCase> getCustomerUseCaseProvider;
    /**
     * Supplies GetBankAccountTypesUseCase, the last constructor argument.
     */
    private final Provider<GetBankAccountTypesUseCase> getBankAccountTypesUseCaseProvider;

    /**
     * Only stores the providers; nothing is requested from them until get() runs.
     */
    public BankViewModelFactory(Provider<GetBanksUseCase> bankListUseCaseProvider,
                                Provider<DeleteBankAccountUseCase> deleteBankAccountUseCaseProvider,
                                Provider<UpdateBankAccountUseCase> updateBankAccountUseCaseProvider,
                                Provider<GetBankAccountUseCase> getBankAccountUseCaseProvider,
                                Provider<SaveBankAccountUseCase> createBankUseCaseProvider,
                                Provider<GetUserUseCase> getCustomerUseCaseProvider,
                                Provider<GetBankAccountTypesUseCase> getBankAccountTypesUseCaseProvider) {
        this.bankListUseCaseProvider = bankListUseCaseProvider;
        this.deleteBankAccountUseCaseProvider = deleteBankAccountUseCaseProvider;
        this.updateBankAccountUseCaseProvider = updateBankAccountUseCaseProvider;
        this.getBankAccountUseCaseProvider = getBankAccountUseCaseProvider;
        this.createBankUseCaseProvider = createBankUseCaseProvider;
        this.getCustomerUseCaseProvider = getCustomerUseCaseProvider;
        this.getBankAccountTypesUseCaseProvider = getBankAccountTypesUseCaseProvider;
    }

    /**
     * Static shortcut that takes the same parameters in the same order as the constructor and
     * returns a new factory each time.
     */
    public static BankViewModelFactory create(Provider<GetBanksUseCase> bankListUseCaseProvider,
                                              Provider<DeleteBankAccountUseCase> deleteBankAccountUseCaseProvider,
                                              Provider<UpdateBankAccountUseCase> updateBankAccountUseCaseProvider,
                                              Provider<GetBankAccountUseCase> getBankAccountUseCaseProvider,
                                              Provider<SaveBankAccountUseCase> createBankUseCaseProvider,
                                              Provider<GetUserUseCase> getCustomerUseCaseProvider,
                                              Provider<GetBankAccountTypesUseCase> getBankAccountTypesUseCaseProvider) {
        return new BankViewModelFactory(bankListUseCaseProvider, deleteBankAccountUseCaseProvider, updateBankAccountUseCaseProvider, getBankAccountUseCaseProvider, createBankUseCaseProvider, getCustomerUseCaseProvider, getBankAccountTypesUseCaseProvider);
    }

    /**
     * Each call builds a new view model and calls get() once on every provider, in the order
     * banks, delete, update, get account, save, user, account types, which matches the
     * BankAccountViewModel constructor. Whether view models share use cases depends on how the
     * providers are scoped.
     */
    @Override
    public BankAccountViewModel get() {
        return new BankAccountViewModel(this.bankListUseCaseProvider.get(), this.deleteBankAccountUseCaseProvider.get(), this.updateBankAccountUseCaseProvider.get(), this.getBankAccountUseCaseProvider.get(), this.createBankUseCaseProvider.get(), this.getCustomerUseCaseProvider.get(), this.getBankAccountTypesUseCaseProvider.get());
    }

}
