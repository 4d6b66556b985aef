/*
 * Fills two caller-owned maps with one injector factory per main-screen class, so a lookup by an
 * activity's or fragment's class yields the code that injects it. bind builds the shared dialog
 * and Picasso providers once and captures them in per-screen lambdas. Each outer lambda acts as a
 * builder that ignores its argument and returns an inner lambda, which does the injecting: shared
 * members first, then the screen's own members injector. activity and fragment type-check each key
 * against its factory and wrap the factory in a provider. bind must run before any of these
 * screens is injected.
 */
package com.norvavik.amedigital.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.base.BaseFragmentMembersInjector;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.dialog.NpsScoreDialog;
import com.norvavik.amedigital.ui.main.MainActivity;
import com.norvavik.amedigital.ui.main.MainActivityMembersInjector;
import com.norvavik.amedigital.ui.main.balance.list.AllTransactionsFragment;
import com.norvavik.amedigital.ui.main.balance.list.CreditTransactionsFragment;
import com.norvavik.amedigital.ui.main.balance.list.DebitTransactionsFragment;
import com.norvavik.amedigital.ui.main.balance.list.FutureTransactionsFragment;
import com.norvavik.amedigital.ui.main.cashout.menu.CashOutFragment;
import com.norvavik.amedigital.ui.main.home.HomeFragment;
import com.norvavik.amedigital.ui.main.home.HomeFragmentMembersInjector;
import com.norvavik.amedigital.ui.main.home2.HomeMyAccountFragment;
import com.norvavik.amedigital.ui.main.sell.SellMenuFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragment;
import com.norvavik.amedigital.ui.main.transactions.HomeTransactionsFragmentInjector;
import com.norvavik.amedigital.ui.main.transactions.alert.cashin.CashInFragment;
import com.norvavik.amedigital.ui.main.transactions2.TransactionsFragment;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailActivity;
import com.norvavik.amedigital.ui.transactiondetail.TransactionDetailInjector;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

/**
 * The main screen's injectors, registered as Dagger's generated map bindings would: MainActivity
 * and the transaction detail get their base members and the alert dialog (the detail also Picasso);
 * the tabs' and menus' fragments get the view-model factory and the dialogs their members injectors
 * ask for. The screens reach the login screens and every feature's entry screen, so this builds
 * together with them; AppComponent.bindMainScreen then hands its maps here (the view models are
 * bound there).
 */
final class MainScreenInjectors {

    /**
     * Never instantiated; everything goes through the static bind.
     */
    private MainScreenInjectors() {
    }

    /**
     * Mutates the given maps in place. A second call overwrites each entry with a factory
     * capturing newly built providers, so screens injected after it get a different Picasso
     * instance.
     */
    static void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities,
                     Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments,
                     Consumer<Activity> baseMembers, ViewModelProvider.Factory viewModelFactory) {
        // One module pair per bind call, shared by every registration in this call.
        ProvidersModule providers = new ProvidersModule();
        AppModule appModule = new AppModule();
        // Shared by all screens below. Unlike picasso it is not wrapped in DoubleCheck, so whether
        // each get reuses a dialog depends only on CustomAlertDialogFactory.
        Provider<CustomAlertDialog> alert = CustomAlertDialogFactory.create(providers);
        // The method reference calls provideNpsScoreDialog on every get rather than once here.
        Provider<NpsScoreDialog> npsDialog = providers::provideNpsScoreDialog;
        // DoubleCheck memoizes: the first get builds the object, and later gets return that same
        // instance. Wrapping both the HTTP client and Picasso means Picasso is built once, on one
        // client, and only when it is first requested.
        Provider<Picasso> picasso = DoubleCheck.provider(ProvidesPicassoFactory.create(appModule,
                DoubleCheck.provider(SecureHttpClientProvider.create(appModule))));

        // The casts give each lambda its target type. The outer one receives the activity
        // instance, ignores it and returns the inner one. The inner one receives the activity when
        // it is injected.
        activity(activities, MainActivity.class, (MainActivitySubcomponent.Builder) instance -> (MainActivitySubcomponent) activity -> {
            // Base members are injected before the screen's own members on every injection.
            baseMembers.accept(activity);
            new MainActivityMembersInjector(alert).injectMembers(activity);
        });
        // Same shape as MainActivity, but the detail screen also receives the memoized Picasso.
        activity(activities, TransactionDetailActivity.class, (TransactionDetailActivitySubcomponent.Builder) instance -> (TransactionDetailActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            new TransactionDetailInjector(picasso, alert).injectMembers(activity);
        });

        // Fragments get the view-model factory through the static helper, because baseMembers only
        // accepts an Activity.
        fragment(fragments, HomeFragment.class, (MainFragmentSubcomponent.Builder) instance -> (MainFragmentSubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            // NpsCommentDialogFactory.create runs inside the lambda, so each HomeFragment
            // injection makes a new provider, while alert and npsDialog are the ones built once
            // above.
            new HomeFragmentMembersInjector(alert, npsDialog, NpsCommentDialogFactory.create(providers)).injectMembers(fragment);
        });
        fragment(fragments, HomeTransactionsFragment.class, (MainTabSevenSubcomponent.Builder) instance -> (MainTabSevenSubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new HomeTransactionsFragmentInjector(alert).injectMembers(fragment);
        });
        // The account tab and the menus get HomeMessageAlertFragment's alert.
        fragment(fragments, HomeMyAccountFragment.class, (MainTabFiveSubcomponent.Builder) instance -> (MainTabFiveSubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            // Fully qualified because its simple name clashes with the imported
            // BaseFragmentMembersInjector.
            new com.norvavik.amedigital.ui.main.hometransactions.alert.BaseFragmentMembersInjector(alert).injectMembers(fragment);
        });
        fragment(fragments, TransactionsFragment.class, (MainSectionCSubcomponent.Builder) instance -> (MainSectionCSubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new com.norvavik.amedigital.ui.main.hometransactions.alert.BaseFragmentMembersInjector(alert).injectMembers(fragment);
        });
        fragment(fragments, CashInFragment.class, (MainSectionASubcomponent.Builder) instance -> (MainSectionASubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new com.norvavik.amedigital.ui.main.hometransactions.alert.BaseFragmentMembersInjector(alert).injectMembers(fragment);
        });
        fragment(fragments, CashOutFragment.class, (MainSectionBSubcomponent.Builder) instance -> (MainSectionBSubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new com.norvavik.amedigital.ui.main.hometransactions.alert.BaseFragmentMembersInjector(alert).injectMembers(fragment);
        });
        fragment(fragments, SellMenuFragment.class, (MainSectionESubcomponent.Builder) instance -> (MainSectionESubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new com.norvavik.amedigital.ui.main.hometransactions.alert.BaseFragmentMembersInjector(alert).injectMembers(fragment);
        });
        // The statement's lists only need the view-model factory.
        fragment(fragments, AllTransactionsFragment.class, (MainTabOneSubcomponent.Builder) instance -> (MainTabOneSubcomponent) fragment ->
                BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory));
        // Expression lambda: these fragments get no members injector beyond the view-model
        // factory.
        fragment(fragments, FutureTransactionsFragment.class, (MainTabTwoSubcomponent.Builder) instance -> (MainTabTwoSubcomponent) fragment ->
                BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory));
        fragment(fragments, CreditTransactionsFragment.class, (MainTabThreeSubcomponent.Builder) instance -> (MainTabThreeSubcomponent) fragment ->
                BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory));
        fragment(fragments, DebitTransactionsFragment.class, (MainTabSixSubcomponent.Builder) instance -> (MainTabSixSubcomponent) fragment ->
                BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory));
    }

    /**
     * The shared T ties the key to the factory's type, so a factory can't be registered under
     * another activity's class. The provider hands back the same factory object on every get, and
     * put replaces any earlier entry for the key.
     */
    private static <T extends Activity> void activity(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type, AndroidInjector.Factory<T> factory) {
        map.put(type, () -> factory);
    }

    /**
     * Same as activity, bounded by the androidx Fragment so that only fragments can be keyed here.
     */
    private static <T extends Fragment> void fragment(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type, AndroidInjector.Factory<T> factory) {
        map.put(type, () -> factory);
    }
}
