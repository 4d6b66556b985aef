/*
 * Drives the home screen: a pager of balance cards with a show/hide toggle and a connection-error
 * state, a tabbed pager of transaction lists, a banner switched by FirebaseConfig values, and NPS
 * survey dialogs. onViewCreated registers four LiveData observers on a lazily created
 * HomeViewModel, wires clicks and both pagers, and starts the NPS eligibility check. onResume
 * calls showHeader, which asks the view model to load the balances. The observer and listener
 * objects are built with this fragment, and the static access$ methods give outside code a way
 * into its private steps. Those steps switch view visibility and the balance pager's touch
 * listener, then write the visible flag back to the view model.
 */
package com.norvavik.amedigital.ui.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.ext.ViewExtensionsKt;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.dialog.NpsCommentDialog;
import com.norvavik.amedigital.dialog.NpsScoreDialog;
import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.model.enums.NPSTypeEnum;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;
import com.norvavik.amedigital.ui.utils.KeyboardUtils;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.util.FeatureToggle;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.norvavik.amedigital.util.NpsPresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import me.relex.circleindicator.CircleIndicator;

public final class HomeFragment extends SessionBaseFragment implements NpsPresenter.UserNpsListener {

  /**
   * Set by HomeFragmentMembersInjector; it must run before onViewCreated, because
   * initNpsController passes this and the two NPS dialogs into the NpsPresenter.
   */
  @Inject
  public CustomAlertDialog messageAlert;

  @Inject
  public NpsScoreDialog npsDialog;

  @Inject
  public NpsCommentDialog npsCommentDialog;

  public String currentScreenName;

  /**
   * {@link NpsPresenter} para controlar o fluxo de exibição de dialogs
   */
  public NpsPresenter npsController;

  /**
   * Maps a view id to its looked-up View; it is created on first use and emptied in onDestroyView
   * so views from a destroyed hierarchy are not handed out again.
   */
  private HashMap<Integer, View> findViewCache;

  /**
   * The view model is only built on the first getHomeViewModel call, by HomeViewModelInitializer,
   * which holds this fragment.
   */
  private final Lazy<HomeViewModel> homeViewModelDelegate = LazyKt.lazy(new HomeViewModelInitializer(this));

  /**
   * Listener de página do Viewpager
   */
  private final TransactionsPageChangeListener pageChangeListener = new TransactionsPageChangeListener(this);

  /**
   * Observadores de NPS
   */
  private final Observer<Resource<Boolean>> npsValidationObserver = new NpsValidationObserver(this);

  /**
   * Observadores de NPS
   */
  private final Observer<Resource<NPS>> npsMessageObserver = new NpsMessageObserver(this);

  /**
   * Observadores de Balanço
   */
  private final Observer<Resource<List<BalanceHeader>>> balanceObserver = new BalanceObserver(this);

  /**
   * Observadores de Visibilidade
   */
  private final Observer<HomeViewModel.VisibilityState> stateObserver = new StateObserver(this);

  /**
   * Oculta :
   * indicador
   * iv de olho
   * viewpager
   */
  private void hideBalances() {
    ViewExtensionsKt.dismissView((ViewPager) findCachedViewById(R.id.vpBalances));
    // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the header does not
    // shift when balances come back.
    LinearLayout indicator = (CircleIndicator) findCachedViewById(R.id.indicator);
    indicator.setVisibility(View.INVISIBLE);
    ViewExtensionsKt.dismissView((ImageView) findCachedViewById(R.id.ivVisibilityBalance));
  }

  /**
   * Exibe os balances (hidden)
   * Esconde o viewpager
   * Seta o onTouchListener como bloqueado
   * Oculta o indicador
   * Exibe o iv de olho (hidden)
   * Oculta o tv de carregamento balance
   * Seta a visibilidade no view model como false
   */
  private void showBalancesHiddenState() {
    ViewExtensionsKt.hideWithFadeOut((ViewPager) findCachedViewById(R.id.vpBalances));
    ((ViewPager) findCachedViewById(R.id.vpBalances)).setOnTouchListener(ConsumeTouchListener.INSTANCE);
    LinearLayout indicator = (CircleIndicator) findCachedViewById(R.id.indicator);
    indicator.setVisibility(View.INVISIBLE);
    ViewExtensionsKt.showWithFadeIn((ImageView) findCachedViewById(R.id.ivVisibilityBalance));
    ViewExtensionsKt.dismissView((TextView) findCachedViewById(R.id.tvLoadingBalance));
    // Records the hidden state in the view model, so the next applyShownBalanceState or visibility
    // event starts from it.
    getHomeViewModel().setBalanceVisible(false);
  }

  /**
   * Erro de carregamento
   *
   * Hide error views
   * Exibe o loadingBalance
   * oculta os outros componentes
   * Oculta o teclado
   */
  private void showBalancesError() {
    hideErrorViews();
    ViewExtensionsKt.showView((TextView) findCachedViewById(R.id.tvLoadingBalance));
    // hideBalances runs after tvLoadingBalance is shown, so the pager, indicator and eye icon are
    // cleared while the loading text stays visible.
    hideBalances();
    KeyboardUtils.INSTANCE.hideKeyboard(getActivity());
  }

  /**
   * Observe os datas do viewmodel
   */
  private void observeViewModel() {
    // Every observer is tied to this fragment's lifecycle, so events are only delivered while it
    // is at least started.
    getHomeViewModel().getVisibilityLiveData().observe(this, stateObserver);
    getHomeViewModel().getBalanceLiveData().observe(this, balanceObserver);
    getHomeViewModel().getNpsCheckLiveData().observe(this, npsValidationObserver);
    getHomeViewModel().getNpsLiveData().observe(this, npsMessageObserver);
  }

  /**
   * Oculta as views de erro e exibe o header
   */
  private void hideErrorViews() {
    ImageView pbErrorLoading = (ImageView) findCachedViewById(R.id.pbErrorLoading);
    pbErrorLoading.setVisibility(View.GONE);
    FrameLayout header = (FrameLayout) findCachedViewById(R.id.header);
    header.setVisibility(View.VISIBLE);
    ViewGroup containerErrorConnection = (ConstraintLayout) findCachedViewById(R.id.containerErrorConnection);
    containerErrorConnection.setVisibility(View.GONE);
  }

  private void setupBanner() {
    // The banner container is VISIBLE when the "show_banner_home" flag is true and GONE otherwise;
    // the text and close listener are set in both cases.
    if (FirebaseConfig.Companion.getInstance().getBoolean("show_banner_home")) {
      ViewGroup bfWarningContainer = (ConstraintLayout) findCachedViewById(R.id.bfWarningContainer);
      bfWarningContainer.setVisibility(View.VISIBLE);
    } else {
      ViewGroup bfWarningContainer = (ConstraintLayout) findCachedViewById(R.id.bfWarningContainer);
      bfWarningContainer.setVisibility(View.GONE);
    }
    String warningMsg = FirebaseConfig.Companion.getInstance().getString("home_banner_warning");
    // The "home_banner_warning" value is set as HTML, so markup in it is rendered rather than
    // shown as text.
    TextViewUtilsKt.setHtmlText((TextView) findCachedViewById(R.id.tvBfWarning), warningMsg);
    ((ImageView) findCachedViewById(R.id.ivBfClose)).setOnClickListener(new BannerCloseClickListener(this));
  }

  /**
   * Inicializar Controller de dialogs
   */
  private void initNpsController() {
    // Needs the activity and the three injected dialogs, so it cannot run before the fragment is
    // attached and injected.
    npsController = new NpsPresenter(getActivity(), messageAlert, npsDialog, npsCommentDialog, this);
  }

  /**
   * -- Exibe os balances
   * Mostra a viewpager
   * Seta o onTouchListener como liberado
   * Mostra o indicador
   * Oculta o iv de olho
   * Oculta o tv de carregamento balance
   * Seta a visibilidade no view model como true
   */
  private void showBalances() {
    ViewExtensionsKt.showWithFadeIn((ViewPager) findCachedViewById(R.id.vpBalances));
    ((ViewPager) findCachedViewById(R.id.vpBalances)).setOnTouchListener(PassTouchListener.INSTANCE);
    LinearLayout indicator = (CircleIndicator) findCachedViewById(R.id.indicator);
    indicator.setVisibility(View.VISIBLE);
    ViewExtensionsKt.hideWithFadeOut((ImageView) findCachedViewById(R.id.ivVisibilityBalance));
    ViewExtensionsKt.dismissView((TextView) findCachedViewById(R.id.tvLoadingBalance));
    getHomeViewModel().setBalanceVisible(true);
  }

  private void showNpsMessageDialog() {
    messageAlert.showAlert(getActivity(), getString(R.string.nps_user_message_send_title),
        getString(R.string.nps_user_message_send_message),
        getString(R.string.nps_user_message_send_bt1), new NpsMessageDialogListener(this), false);
  }

  private void showNpsMediumDialog() {
    messageAlert.showAlert(getActivity(), getString(R.string.nps_user_medium_title),
        getString(R.string.nps_user_medium_message),
        getString(R.string.nps_user_medium_bt1), new NpsMediumDialogListener(this), false);
  }

  private void showNpsLikeDialog() {
    // Ultimo parametro do dialog fica com o valor padrao
    messageAlert.showDualAlert(getActivity(), getString(R.string.nps_user_like_app_title),
        getString(R.string.nps_user_like_app_message),
        getString(R.string.nps_user_like_app_bt1),
        getString(R.string.nps_user_like_app_bt2),
        new OpenPlayStoreListener(this), new NpsLikeCloseListener(this), false);
  }

  private void refreshNps() {
    // Skips the NPS flow when the fragment is no longer attached to an activity, for example when
    // a late callback arrives after it was removed.
    if (isAdded()) {
      npsController.showNps();
    }
  }

  /**
   * Static entry points, each forwarding to the private method of the same name, for code outside
   * this class that holds a HomeFragment.
   */
  public static void access$onConnectionRetry(HomeFragment fragment) {
    fragment.onConnectionRetry();
  }

  public static void access$setupTransactionsPager(HomeFragment fragment) {
    fragment.setupTransactionsPager();
  }

  public static HomeViewModel access$getHomeViewModel$p(HomeFragment fragment) {
    return fragment.getHomeViewModel();
  }

  public static void access$showBalancesError(HomeFragment fragment) {
    fragment.showBalancesError();
  }

  public static void access$refreshNps(HomeFragment fragment) {
    fragment.refreshNps();
  }

  /**
   * Exibe o estado de erro de conexão
   */
  private void onConnectionRetry() {
    showConnectionError();
  }

  /**
   * Cria o adapter para a viewpager das transactions
   */
  private void setupTransactionsPager() {
    ViewPager vpTransactions = (ViewPager) findCachedViewById(R.id.vpTransactions);
    // The child fragment manager ties the four transaction pages to this fragment instead of to
    // the activity.
    vpTransactions.setAdapter(new TransactionsPagerAdapter(getChildFragmentManager()));
    ((ViewPager) findCachedViewById(R.id.vpTransactions)).addOnPageChangeListener(pageChangeListener);
    // Adding a listener does not report the page already showing, so page 0 is passed by hand to
    // run the same handling for the first page.
    pageChangeListener.onPageSelected(0);
  }

  /**
   * Trata a feature de cupons
   */
  private void showCouponDialog() {
    // FeatureToggle decides from the COUPON feature whether CouponsViewImpl is used.
    new FeatureToggle().handleFeature(FeatureToggle.Feature.COUPON, new CouponsViewImpl(this));
  }

  /**
   * Configura todos os onClickListener do fragmento
   */
  private void setupClickListeners() {
    ((ImageView) findCachedViewById(R.id.ivVisibilityBalance)).setOnClickListener(new VisibleClickListener(this));
    ((TextView) findCachedViewById(R.id.tvErrorConnectionLoadAgain)).setOnClickListener(new RetryClickListener(this));
    ((ImageView) findCachedViewById(R.id.ivMapa)).setOnClickListener(new StoresMapClickListener(this));
  }

  @Override
  public void onPause() {
    super.onPause();
    // Closes every NPS dialog, so none stays open while the screen is in the background.
    npsController.dismissAll();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Balances are reloaded on each resume, not only when the view is first created.
    showHeader();
  }

  public final String getCurrentScreenName() {
    return currentScreenName;
  }

  public final CustomAlertDialog getMessageAlert() {
    return messageAlert;
  }

  public final void showHeader() {
    ImageView pbErrorLoading = (ImageView) findCachedViewById(R.id.pbErrorLoading);
    pbErrorLoading.setVisibility(View.GONE);
    FrameLayout header = (FrameLayout) findCachedViewById(R.id.header);
    header.setVisibility(View.VISIBLE);
    // Fades the balance pager out while the new load is running; a later state callback decides
    // whether it comes back.
    ViewExtensionsKt.hideWithFadeOut((ViewPager) findCachedViewById(R.id.vpBalances));
    // The result comes back through the balance LiveData that observeViewModel subscribed to.
    getHomeViewModel().loadBalanceHeader();
  }

  /**
   * Se foi erro de conexão:
   * Oculta a viewpager
   * Seta onTouchListener como bloqueado
   * Oculta o tv de carregamento balance
   * Exibe o container de erro do componente principal
   */
  public final void showConnectionError() {
    ViewExtensionsKt.hideWithFadeOut((ViewPager) findCachedViewById(R.id.vpBalances));
    ((ViewPager) findCachedViewById(R.id.vpBalances)).setOnTouchListener(BlockTouchListener.INSTANCE);
    ViewExtensionsKt.dismissView((TextView) findCachedViewById(R.id.tvLoadingBalance));
    ImageView pbErrorLoading = (ImageView) findCachedViewById(R.id.pbErrorLoading);
    pbErrorLoading.setVisibility(View.VISIBLE);
    ViewGroup containerErrorConnection = (ConstraintLayout) findCachedViewById(R.id.containerErrorConnection);
    containerErrorConnection.setVisibility(View.VISIBLE);
  }

  public static void access$handleNps(HomeFragment fragment, NPS nps) {
    fragment.handleNps(nps);
  }

  /**
   * Tratamento e resultados
   */
  private void handleNps(NPS nps) {
    // A null NPS or a null type ends handling with no dialog.
    NPSTypeEnum type = nps != null ? nps.getType() : null;
    if (type == null) {
      return;
    }
    switch (type) {
      case DEFLACTOR_WITH_COMMENTS:
        showNpsMessageDialog();
        break;
      case NEUTRAL:
        showNpsMediumDialog();
        break;
      case PROMOTERS:
        showNpsLikeDialog();
        break;
      // Any other type, including DEFLACTOR without comments, shows nothing here.
      default:
        break;
    }
  }

  private void showNpsError(String message) {
    if (getActivity() == null) {
      return;
    }
    // A null or empty message falls back to the fixed text, e.g. "" shows "Não foi possível enviar
    // sua avaliação.".
    String text = message == null || message.isEmpty()
        ? "Não foi possível enviar sua avaliação." : message;
    messageAlert.showDualAlert(getActivity(), getString(R.string.generic_title_message_error), text,
        "Tentar novamente", "Cancelar", new NpsRetryListener(this), new NpsCancelListener(this), true);
  }

  public final void setCurrentScreenName(String currentScreenName) {
    this.currentScreenName = currentScreenName;
  }

  public static void access$updateBalanceState(HomeFragment fragment, HomeViewModel.VisibilityState state) {
    fragment.updateBalanceState(state);
  }

  public static void access$showNpsError(HomeFragment fragment, String message) {
    fragment.showNpsError(message);
  }

  public static void access$showBalancesLoaded(HomeFragment fragment, List balances) {
    fragment.showBalancesLoaded(balances);
  }

  /**
   * Evento de carregamento dos balances com sucesso
   */
  private void showBalancesLoaded(List<BalanceHeader> balances) {
    // The coupon feature is handled each time balances load successfully, including each reload
    // triggered from onResume.
    showCouponDialog();
    FrameLayout header = (FrameLayout) findCachedViewById(R.id.header);
    header.setVisibility(View.VISIBLE);
    ImageView pbErrorLoading = (ImageView) findCachedViewById(R.id.pbErrorLoading);
    pbErrorLoading.setVisibility(View.GONE);
    // Repeats the two steps above and also hides containerErrorConnection, clearing any earlier
    // connection error.
    hideErrorViews();
    setBalancesAdapter(balances);
    // The view model then chooses whether the new cards are shown or hidden.
    getHomeViewModel().applyShownBalanceState();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Observers are registered first, while the view from onCreateView is available to
    // findCachedViewById.
    observeViewModel();
    setupClickListeners();
    // The transactions adapter is set before the TabLayout is bound, so setupWithViewPager can
    // read the four page titles.
    setupTransactionsPager();
    ((TabLayout) findCachedViewById(R.id.tabFilter))
        .setupWithViewPager((ViewPager) findCachedViewById(R.id.vpTransactions));
    setupBanner();
    // The presenter is created before the eligibility check starts, so NPS results find
    // npsController set.
    initNpsController();
    getHomeViewModel().checkNpsEligibility();
  }

  @Override
  public void onNpsCancelled() {
    getHomeViewModel().resetNps();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container.
    return inflater.inflate(R.layout.fragment_home, container, false);
  }

  /**
   * Cria o adapter para a viewpager das balances
   */
  private void setBalancesAdapter(List<BalanceHeader> balances) {
    ViewPager vpBalances = (ViewPager) findCachedViewById(R.id.vpBalances);
    Context context = getContext();
    // ReloadAction holds this fragment so the balance cards can trigger a reload.
    ReloadAction reloadAction = new ReloadAction(this);
    vpBalances.setAdapter(new BalancePagerAdapter(context, balances, reloadAction));
    ((CircleIndicator) findCachedViewById(R.id.indicator))
        .setViewPager((ViewPager) findCachedViewById(R.id.vpBalances));
  }

  /**
   * VISIBLE shows the cards and INVISIBLE hides them; a null state or any other value falls
   * through to showBalancesError.
   */
  private void updateBalanceState(HomeViewModel.VisibilityState state) {
    if (state != null) {
      switch (state) {
        case VISIBLE:
          showBalances();
          return;
        case INVISIBLE:
          showBalancesHiddenState();
          return;
        default:
          break;
      }
    }
    showBalancesError();
  }

  @Override
  public void onNpsSubmitted(NPS nps) {
    // Forwards the NPS built by the presenter to the view model for submission.
    getHomeViewModel().submitNps(nps);
  }

  private HomeViewModel getHomeViewModel() {
    return homeViewModelDelegate.getValue();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears cached views after the view is destroyed, so a later view created for this fragment
    // is looked up again.
    clearFindViewByIdCache();
  }

  /**
   * Example: the first call for R.id.header finds the view under getView() and stores it, and
   * later calls return the stored view; with no view it returns null and stores nothing.
   */
  public View findCachedViewById(int id) {
    if (findViewCache == null) {
      findViewCache = new HashMap<>();
    }
    View view = findViewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      // A null result is stored too, but get returns null for it, so the lookup is tried again on
      // the next call.
      view = root.findViewById(id);
      findViewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void clearFindViewByIdCache() {
    if (findViewCache != null) {
      findViewCache.clear();
    }
  }
}
