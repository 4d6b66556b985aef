/*
 * Backs the home screen by exposing five LiveData streams (balance visibility, balance headers,
 * transactions, NPS eligibility, NPS result) and filling them through injected use cases whose
 * callback classes write results back through the getters. Loading the header is a chain: the user
 * check runs first, AmePlusCallback hands its Boolean to fetchBalancesFor, and BalanceCallback
 * turns the balance response into headers through buildBalanceHeadersFor. The NPS answer is kept
 * in npsScore and npsComment, shared by submitNps, sendNps and resetNps. The balance visibility
 * choice is read from and written to BalanceVisibilityStore, and onCleared disposes five of the
 * use cases.
 */
package com.norvavik.amedigital.ui.main.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.nps.GetNpsAvailabilityUseCase;
import com.norvavik.amedigital.usecase.nps.NpsStatusChecker;
import com.norvavik.amedigital.usecase.nps.SendNpsUseCase;
import com.norvavik.amedigital.domain.user.CheckUserUseCase;
import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.c.d.wallet.ListTransactionsUseCase;
import com.norvavik.amedigital.model.BalanceResponse;
import com.norvavik.amedigital.model.HeaderBalanceLabels;
import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.enums.OperationType;
import com.norvavik.amedigital.repository.BalanceVisibilityStore;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.FirebaseConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {
    private final BalanceVisibilityStore userConfigRepository;
    private final GetNpsAvailabilityUseCase checkNpsUseCase;
    private final SendNpsUseCase sendNpsUseCase;
    private final NpsStatusChecker showNpsUseCase;
    private final GetBalanceUseCase getBalancesUseCase;
    private final ListTransactionsUseCase getStatementsUseCase;
    private final CheckUserUseCase isAmePlusUseCase;
    private MutableLiveData<VisibilityState> visibilityState;
    private MutableLiveData<Resource<List<BalanceHeader>>> balanceLiveData;
    private MutableLiveData<Resource<List<Transaction>>> transactionsLiveData;
    private MutableLiveData<Resource<Boolean>> npsCheckLiveData;
    private MutableLiveData<Resource<NPS>> npsLiveData;
    /**
     * Together with an empty comment, -1 is the reset value; sendNps sends whatever is stored, so
     * calling it before submitNps sends NPS(-1, "").
     */
    private int npsScore;
    private String npsComment;

    /**
     * Enum para identificar o estado da visibilidade do saldo
     */
    public enum VisibilityState {
        /**
         * Estado de carregamento
         */
        LOADING,
        /**
         * Saldo visível
         */
        VISIBLE,
        /**
         * Saldo invisível
         */
        INVISIBLE
    }

    public HomeViewModel(
            @NonNull BalanceVisibilityStore userConfigRepository,
            @NonNull GetNpsAvailabilityUseCase checkNpsUseCase,
            @NonNull SendNpsUseCase sendNpsUseCase,
            @NonNull NpsStatusChecker showNpsUseCase,
            @NonNull GetBalanceUseCase getBalancesUseCase,
            @NonNull ListTransactionsUseCase getStatementsUseCase,
            @NonNull CheckUserUseCase isAmePlusUseCase
    ) {
        super();
        // All five LiveData objects start with no value, so observers receive nothing until a load
        // method or a callback posts one.
        this.visibilityState = new MutableLiveData<>();
        this.balanceLiveData = new MutableLiveData<>();
        this.transactionsLiveData = new MutableLiveData<>();
        this.npsCheckLiveData = new MutableLiveData<>();
        this.npsLiveData = new MutableLiveData<>();

        this.userConfigRepository = userConfigRepository;
        this.checkNpsUseCase = checkNpsUseCase;
        this.sendNpsUseCase = sendNpsUseCase;
        this.showNpsUseCase = showNpsUseCase;
        this.getBalancesUseCase = getBalancesUseCase;
        this.getStatementsUseCase = getStatementsUseCase;
        this.isAmePlusUseCase = isAmePlusUseCase;
        this.npsScore = -1;
        this.npsComment = "";
    }

    /**
     * Limpa os observadores do UseCase
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        // Each use case that this class executes with a callback is disposed here; showNpsUseCase
        // is only queried through isEnabled.
        this.sendNpsUseCase.dispose();
        this.checkNpsUseCase.dispose();
        this.getBalancesUseCase.dispose();
        this.getStatementsUseCase.dispose();
        this.isAmePlusUseCase.dispose();
    }

    /**
     * Verifica se a pesquisa NPS deve ser exibida, quando habilitada
     */
    public final void checkNpsEligibility() {
        // Eligibility is only requested when the feature check passes; otherwise nothing is posted
        // and npsCheckLiveData keeps its previous value.
        if (showNpsUseCase.isEnabled()) {
            UseCaseExecutor.execute(this.checkNpsUseCase, new NpsCheckCallback(this), null, 2, null);
        }
    }

    /**
     * @return LiveData
     *
     * <p>Retorno para a View (view)</p>
     */
    @NonNull
    public final MutableLiveData<Resource<List<BalanceHeader>>> getBalanceLiveData() {
        return this.balanceLiveData;
    }

    /**
     * @param operationType tipo de transação
     * @param size          paginação
     * @param page          paginação
     * @param statuses      status da transação
     *
     *                      <p>Executa o Caso de Uso</p>
     */
    public final void loadStatements(int page, int size, @Nullable OperationType operationType, @Nullable List<String> statuses) {
        // Only the first page posts loading; for later pages the current value stays until
        // StatementCallback replaces it with that page's transactions or an error.
        if (page == 0) {
            this.transactionsLiveData.setValue(Resource.factory.loading());
        }
        // A new StatementCallback is created for every call, and each one writes to the same
        // transactionsLiveData.
        this.getStatementsUseCase.execute(new StatementCallback(this), ListTransactionsUseCase.Params.Companion.create(page, size, operationType, statuses));
    }

    /**
     * Carrega os saldos exibidos no cabeçalho
     */
    public final void loadBalanceHeader() {
        // Both LOADING values are posted before the chain starts; the balance callbacks never
        // change visibilityState, so it stays LOADING until applyHiddenBalanceState or
        // applyShownBalanceState runs.
        this.visibilityState.setValue(VisibilityState.LOADING);
        this.balanceLiveData.setValue(Resource.factory.loading());
        UseCaseExecutor.execute(this.isAmePlusUseCase, new AmePlusCallback(this), null, 2, null);
    }

    public final void submitNps(@NonNull NPS nps) {
        Intrinsics.checkParameterIsNotNull(nps, "nps");
        // Score and comment are stored before sending so a later sendNps can resend the same
        // answer; they stay stored even if this send fails.
        this.npsScore = nps.getScore();
        this.npsComment = nps.getComment();
        this.sendNpsUseCase.execute(new NpsSaveCallback(this, nps), SendNpsUseCase.Params.Companion.create(nps));
    }

    /**
     * Rebuilds the NPS from the stored score and comment and sends it; NpsSendCallback posts this
     * NPS or the error to npsLiveData.
     */
    public final void sendNps() {
        NPS nps = new NPS(this.npsScore, this.npsComment);
        this.sendNpsUseCase.execute(new NpsSendCallback(this, nps), SendNpsUseCase.Params.Companion.create(nps));
    }

    /**
     * Clears the stored answer and sends the reset value NPS(-1, ""); NpsResetCallback discards
     * both outcomes, so npsLiveData is not updated.
     */
    public final void resetNps() {
        this.npsScore = -1;
        this.npsComment = "";
        this.sendNpsUseCase.execute(new NpsResetCallback(), SendNpsUseCase.Params.Companion.create(new NPS(-1, "")));
    }

    /**
     * @return LiveData
     *
     * <p>Retorno para a View (view)</p>
     */
    @NonNull
    public final MutableLiveData<Resource<NPS>> getNpsLiveData() {
        return this.npsLiveData;
    }

    /**
     * @return LiveData
     *
     * <p>Retorno para a View (view)</p>
     */
    @NonNull
    public final MutableLiveData<VisibilityState> getVisibilityLiveData() {
        return this.visibilityState;
    }

    /**
     * @return LiveData
     *
     * <p>Retorno para a View (view)</p>
     */
    @NonNull
    public final MutableLiveData<Resource<Boolean>> getNpsCheckLiveData() {
        return this.npsCheckLiveData;
    }

    /**
     * @return LiveData
     *
     * <p>Retorno para a View (view)</p>
     */
    @NonNull
    public final MutableLiveData<Resource<List<Transaction>>> getTransactionsLiveData() {
        return this.transactionsLiveData;
    }

    /**
     * Salva a configuração de visibilidade do saldo
     *
     * @param newVisibility - visibilidade (visível, invisível)
     */
    public final void setBalanceVisible(boolean newVisibility) {
        // Only persists the choice; visibilityState is unchanged until applyHiddenBalanceState or
        // applyShownBalanceState reads it back.
        this.userConfigRepository.setBalanceVisible(newVisibility);
    }

    /**
     * Define o estado de visibilidade de acordo com a configuração salva (visível, invisível)
     */
    public final void applyHiddenBalanceState() {
        // Posts the reverse of the stored flag: a stored true gives INVISIBLE and false gives
        // VISIBLE.
        this.visibilityState.setValue(userConfigRepository.isBalanceVisible() ? VisibilityState.INVISIBLE : VisibilityState.VISIBLE);
    }

    /**
     * Define o estado de visibilidade de acordo com a configuração salva (visível, invisível)
     */
    public final void applyShownBalanceState() {
        // Posts the stored flag directly: true gives VISIBLE, false gives INVISIBLE.
        this.visibilityState.setValue(userConfigRepository.isBalanceVisible() ? VisibilityState.VISIBLE : VisibilityState.INVISIBLE);
    }

    /**
     * @param isAmePlus - se possui AmePlus
     *
     *                  <p>Executa o Caso de uso UseCase</p>
     */
    private final void fetchBalances(Boolean isAmePlus) {
        // BalanceCallback keeps isAmePlus so buildBalanceHeaders can choose labels once the
        // balances arrive.
        UseCaseExecutor.execute(this.getBalancesUseCase, new BalanceCallback(this, isAmePlus), null, 2, null);
    }

    /**
     * @param isAmePlus - se possui AmePlus
     * @param response  - valores do endpoint
     *
     * @return lista de BalanceHeader
     */
    private final List<BalanceHeader> buildBalanceHeaders(Boolean isAmePlus, BalanceResponse response) {
        List<BalanceHeader> headers = (List) (new ArrayList());
        // Labels come from the remote config key header_balance, parsed as JSON by Gson each time
        // the headers are built.
        HeaderBalanceLabels labels = (HeaderBalanceLabels) (new com.google.gson.Gson()).fromJson(FirebaseConfig.Companion.getInstance().getString("header_balance"), HeaderBalanceLabels.class);
        // There are always exactly three entries, always in this order: total, cashback, then
        // cash.
        headers.add(new BalanceHeader(labels.getTotalTitle(), labels.getTotalDescription(), response.getTotalBalance().getAvailable()));
        headers.add(new BalanceHeader(labels.getCashbackTitle(), labels.getCashbackDescription(), response.getCashBackBalance().getAvailable()));
        // Only Boolean.TRUE selects the cash-plus labels; false or a null result from the user
        // check falls to the plain cash labels, and both branches show the same cash balance
        // amount.
        if (Intrinsics.areEqual(isAmePlus, Boolean.valueOf(true))) {
            headers.add(new BalanceHeader(labels.getCashPlusTitle(), labels.getCashPlusDescription(), response.getCashBalance().getAvailable()));
        } else {
            headers.add(new BalanceHeader(labels.getCashTitle(), labels.getCashDescription(), response.getCashBalance().getAvailable()));
        }

        return headers;
    }

    /**
     * Static bridge that lets AmePlusCallback start the private fetchBalances step.
     */
    public static final void fetchBalancesFor(HomeViewModel viewModel, Boolean isAmePlus) {
        viewModel.fetchBalances(isAmePlus);
    }

    /**
     * Static bridge that lets BalanceCallback build the header list from the private method; it
     * returns a raw List.
     */
    public static final List buildBalanceHeadersFor(HomeViewModel viewModel, Boolean isAmePlus, BalanceResponse response) {
        return viewModel.buildBalanceHeaders(isAmePlus, response);
    }
}
