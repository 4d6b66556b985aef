/*
 * Holds the bank-account screen's state: seven use cases, each paired with a MutableLiveData of
 * Resource that the screen observes. Each action runs its use case with a callback that is given
 * this ViewModel. The fetches pass no params, while delete, update and create build Params from
 * the account. Create, update and load all carry BankAccount, but on separate live data, so
 * observers can tell the three results apart. onCleared disposes all seven use cases.
 */
package com.norvavik.amedigital.ui.bank;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.norvavik.amedigital.model.User;
import com.norvavik.amedigital.model.bank.Bank;
import com.norvavik.amedigital.model.bank.BankAccount;
import com.norvavik.amedigital.model.bank.BankAccountType;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.bank.DeleteBankAccountUseCase;
import com.norvavik.amedigital.usecase.bank.GetBankAccountTypesUseCase;
import com.norvavik.amedigital.usecase.bank.GetBankAccountUseCase;
import com.norvavik.amedigital.usecase.bank.GetBanksUseCase;
import com.norvavik.amedigital.usecase.bank.SaveBankAccountUseCase;
import com.norvavik.amedigital.domain.usecase.bank.UpdateBankAccountUseCase;
import com.norvavik.amedigital.domain.user.GetUserUseCase;

import java.util.List;

/**
 * A {@link ViewModel} that gives access to the customer, bank list, account types and
 * bank account use cases.
 */
public final class BankAccountViewModel extends ViewModel {
    /**
     * Each use case is owned by this ViewModel and disposed in onCleared.
     */
    private final GetBanksUseCase bankListUseCase;
    /**
     * Paired with deleteStatusLiveData, which holds a Void resource, so a delete reports only its
     * outcome.
     */
    private final DeleteBankAccountUseCase deleteBankAccountUseCase;
    /**
     * Comes from the domain package, unlike the other bank use cases. Its Params come from
     * Params.Companion.create rather than from a FACTORY field.
     */
    private final UpdateBankAccountUseCase updateBankAccountUseCase;
    private final GetBankAccountUseCase getBankAccountUseCase;
    /**
     * Holds SaveBankAccountUseCase under the name createBankUseCase. createBank runs it, and
     * createBankLiveData receives its result.
     */
    private final SaveBankAccountUseCase createBankUseCase;
    /**
     * A GetUserUseCase held under the name getCustomerUseCase, and run by fetchCustomer.
     */
    private final GetUserUseCase getCustomerUseCase;
    private final GetBankAccountTypesUseCase getBankAccountTypesUseCase;

    /**
     * Each operation has its own live data. A request first sets it to loading, and then its
     * callback sets success or error.
     */
    private MutableLiveData<Resource<User>> customerLiveData;
    /**
     * fetchAccount is the only method in this class that sets it. Created and updated accounts
     * have their own live data.
     */
    private MutableLiveData<Resource<BankAccount>> accountLiveData;
    private MutableLiveData<Resource<List<Bank>>> bankListLiveData;
    private MutableLiveData<Resource<BankAccount>> createBankLiveData;
    private MutableLiveData<Resource<BankAccount>> updatedAccountLiveData;
    private MutableLiveData<Resource<Void>> deleteStatusLiveData;
    /**
     * Holds the BankAccountType list that fetchAccountTypes loads.
     */
    private MutableLiveData<Resource<List<BankAccountType>>> accountTypesLiveData;

    public BankAccountViewModel(GetBanksUseCase getBankListUseCase,
                          DeleteBankAccountUseCase deleteBankAccountUseCase,
                          UpdateBankAccountUseCase updateBankAccountUseCase,
                          GetBankAccountUseCase getBankAccountUseCase,
                          SaveBankAccountUseCase createBankUseCase,
                          GetUserUseCase getCustomerUseCase,
                          GetBankAccountTypesUseCase getBankAccountTypesUseCase) {
        super();
        this.bankListUseCase = getBankListUseCase;
        this.deleteBankAccountUseCase = deleteBankAccountUseCase;
        this.updateBankAccountUseCase = updateBankAccountUseCase;
        this.getBankAccountUseCase = getBankAccountUseCase;
        this.createBankUseCase = createBankUseCase;
        this.getCustomerUseCase = getCustomerUseCase;
        this.getBankAccountTypesUseCase = getBankAccountTypesUseCase;
        // Each live data starts with no value, so an observer added now sees nothing until a
        // request sets loading.
        this.customerLiveData = new MutableLiveData<>();
        this.accountLiveData = new MutableLiveData<>();
        this.bankListLiveData = new MutableLiveData<>();
        this.createBankLiveData = new MutableLiveData<>();
        this.updatedAccountLiveData = new MutableLiveData<>();
        this.deleteStatusLiveData = new MutableLiveData<>();
        this.accountTypesLiveData = new MutableLiveData<>();
    }

    /**
     * These static entry points let the callbacks in this package trigger the private fetch
     * methods.
     */
    public static final void refreshAccountTypes(BankAccountViewModel viewModel) {
        // Each static entry point does exactly what the matching instance fetch does, loading
        // state included.
        viewModel.fetchAccountTypes();
    }

    public static final void refreshBankList(BankAccountViewModel viewModel) {
        viewModel.fetchBankList();
    }

    public static final void refreshAccount(BankAccountViewModel viewModel) {
        viewModel.fetchAccount();
    }

    /**
     * fetchCustomer starts the chain; the form's observers follow it in order: the customer, then
     * the bank list, then account types, then the account.
     */
    public final void fetchAccountTypes() {
        // setValue asserts the main thread, so every action here must be called on it. Loading is
        // set before execute, so that a result delivered during execute is not overwritten by it.
        this.accountTypesLiveData.setValue(Resource.factory.loading());
        // No params object is passed, and BankAccountTypesCallback is given this ViewModel to
        // report the outcome.
        UseCaseExecutor.execute(this.getBankAccountTypesUseCase, new BankAccountTypesCallback(this), null, 2, null);
    }

    public final void fetchBankList() {
        this.bankListLiveData.setValue(Resource.factory.loading());
        // Same call shape as fetchAccountTypes; only the use case, the callback and the live data
        // differ.
        UseCaseExecutor.execute(this.bankListUseCase, new BankListCallback(this), null, 2, null);
    }

    public final void fetchAccount() {
        this.accountLiveData.setValue(Resource.factory.loading());
        // Handled by BankAccountDetailCallback, not by BankAccountCallback, which belongs to
        // createBank.
        UseCaseExecutor.execute(this.getBankAccountUseCase, new BankAccountDetailCallback(this), null, 2, null);
    }

    /**
     * The getters hand out the MutableLiveData itself rather than a read-only LiveData, so whoever
     * holds one can also set values.
     */
    public final MutableLiveData<Resource<List<Bank>>> getBankListLiveData() {
        return this.bankListLiveData;
    }

    public final MutableLiveData<Resource<BankAccount>> getCreateBankLiveData() {
        return this.createBankLiveData;
    }

    /**
     * This is the start of the load chain. A customer without a document number stops it before
     * any bank data is requested.
     */
    public final void fetchCustomer() {
        this.customerLiveData.setValue(Resource.factory.loading());
        // Like the other fetches, it passes no params, and CustomerCallback is given this
        // ViewModel.
        UseCaseExecutor.execute(this.getCustomerUseCase, new CustomerCallback(this), null, 2, null);
    }

    public final MutableLiveData<Resource<Void>> getDeleteStatusLiveData() {
        return this.deleteStatusLiveData;
    }

    public final MutableLiveData<Resource<BankAccount>> getUpdatedAccountLiveData() {
        return this.updatedAccountLiveData;
    }

    public final MutableLiveData<Resource<User>> getCustomerLiveData() {
        return this.customerLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Every use case passed to the constructor is disposed here, so any new one must be added
        // to this list.
        this.bankListUseCase.dispose();
        this.deleteBankAccountUseCase.dispose();
        this.createBankUseCase.dispose();
        this.updateBankAccountUseCase.dispose();
        this.getBankAccountUseCase.dispose();
        this.getCustomerUseCase.dispose();
        this.getBankAccountTypesUseCase.dispose();
    }

    public final MutableLiveData<Resource<BankAccount>> getAccountLiveData() {
        return this.accountLiveData;
    }

    public final MutableLiveData<Resource<List<BankAccountType>>> getAccountTypesLiveData() {
        return this.accountTypesLiveData;
    }

    /**
     * Requires a non-null bankAccount with a non-null id. Otherwise a NullPointerException is
     * thrown after LOADING is set, and nothing is executed.
     */
    public final void deleteBankAccount(BankAccount bankAccount) {
        this.deleteStatusLiveData.setValue(Resource.factory.loading());
        // Held as the UseCase type, whose execute takes the callback first and the params second.
        UseCase useCase = this.deleteBankAccountUseCase;
        DeleteBankAccountCallback callback = new DeleteBankAccountCallback(this);
        // Delete's Params come from the static FACTORY, as createBank's do.
        DeleteBankAccountUseCase.Params.Factory paramsFactory = DeleteBankAccountUseCase.Params.FACTORY;
        String id = bankAccount.getId();
        if (id == null) {
            throw new NullPointerException();
        }
        // Only the id reaches the use case; the rest of bankAccount is not sent.
        useCase.execute(callback, paramsFactory.create(id));
    }

    /**
     * Sends the whole account. The result lands in updatedAccountLiveData, not accountLiveData.
     */
    public final void updateBankAccount(BankAccount bankAccount) {
        this.updatedAccountLiveData.setValue(Resource.factory.loading());
        // The whole account goes into Params here, whereas delete sends only its id.
        this.updateBankAccountUseCase.execute(new UpdateBankAccountCallback(this), UpdateBankAccountUseCase.Params.Companion.create(bankAccount));
    }

    /**
     * The result arrives in createBankLiveData through BankAccountCallback.
     */
    public final void createBank(BankAccount bankAccount) {
        this.createBankLiveData.setValue(Resource.factory.loading());
        // Params come from SaveBankAccountUseCase.Params.FACTORY, wrapping the whole account, and
        // BankAccountCallback is given this ViewModel.
        this.createBankUseCase.execute(new BankAccountCallback(this), SaveBankAccountUseCase.Params.FACTORY.create(bankAccount));
    }

}
