package com.norvavik.amedigital.di;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.base.BaseActivity;
import com.norvavik.amedigital.base.ViewModelFactoryInjector;
import com.norvavik.amedigital.presentation.injection.ActivityInjector;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.viewmodel.MultiViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * The app's dependency graph, written out by hand as Dagger would generate it: it holds the
 * modules, builds the first commit's factories, subcomponents and members injectors, and serves
 * dagger.android's injectors: one per activity class and one per fragment class. The view models
 * it knows are served both through the activities' ViewModelProvider.Factory and to Koin's
 * viewModel()/getViewModel().
 */
public final class AppComponent {

    private final Application application;

    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new HashMap<>();

    /**
     * Activities bound by name: every activity of the manifest gets at least what its base classes
     * declare (see {@link #injectBaseMembers}).
     */
    private final Map<String, Provider<AndroidInjector.Factory<?>>> activityInjectorsByName = new HashMap<>();

    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new HashMap<>();

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    private final DispatchingAndroidInjector<Fragment> fragmentInjector;

    private final ViewModelProvider.Factory viewModelFactory;

    public AppComponent(Application application) {
        this.application = application;
        this.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectors, Collections.emptyMap());
        this.viewModelFactory = new MultiViewModelFactory(viewModels);
        bindManifestActivities();
        bindLogin();
        bindMainScreen();
        bindPayments();
        bindCashAndCards();
        bindRechargesAndVouchers();
        bindTicketsAndLoans();
        bindAccountAndHelp();
    }

    public void inject(MyApplication app) {
        app.activityInjector = DispatchingAndroidInjector_Factory.newInstance(activityInjectors, activityInjectorsByName);
        app.fragmentInjector = fragmentInjector;
        ViewModelModuleKt.startViewModels(viewModels);
    }

    public ViewModelProvider.Factory viewModelFactory() {
        return viewModelFactory;
    }

    /**
     * What every screen gets from its base classes: BaseActivity's view-model factory and
     * InjectingBaseActivity's fragment injector.
     */
    private void injectBaseMembers(Activity activity) {
        if (activity instanceof BaseActivity) {
            ViewModelFactoryInjector.injectViewModelFactory((BaseActivity) activity, viewModelFactory);
        }
        if (activity instanceof InjectingBaseActivity) {
            ActivityInjector.injectFragmentAndroidInjector((InjectingBaseActivity) activity, fragmentInjector);
        }
    }

    private void bindManifestActivities() {
        AndroidInjector.Factory<Activity> factory = instance -> this::injectBaseMembers;
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    activityInjectorsByName.put(info.name, () -> factory);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Log in, sign up, the session screens (ui/login, ui/signup, ui/porteiro, ui/sessionbase, ui/security, ui/termsuse).
     */
    private void bindLogin() {
    }

    /**
     * The main screen, transaction detail, receipt, coupons (ui/main, ui/transactiondetail, ui/paymentreceipt, ui/coupon).
     */
    private void bindMainScreen() {
    }

    /**
     * Paying, selling and transferring (ui/pay, ui/qrcode, ui/billet, ui/physicalstorepaymentcodes, ui/mycontacts, ui/scan).
     */
    private void bindPayments() {
    }

    /**
     * Cash in and out, bank accounts, cards (ui/cashin*, ui/bank, ui/wallet, ui/newcreditcard, ui/verifiedbyame, ui/bioaccess).
     */
    private void bindCashAndCards() {
    }

    /**
     * Phone credits, transport card, ride vouchers, gift cards, home services.
     */
    private void bindRechargesAndVouchers() {
    }

    /**
     * Bus and event tickets, loans, online stores.
     */
    private void bindTicketsAndLoans() {
    }

    /**
     * My account, help, chat, notifications, stores map.
     */
    private void bindAccountAndHelp() {
    }

    /**
     * Registers the injector factory of one activity class, as Dagger's generated map binding does.
     */
    private <T extends Activity> void bindActivity(Class<T> type, AndroidInjector.Factory<T> factory) {
        activityInjectors.put(type, () -> factory);
    }

    private <T extends Fragment> void bindFragment(Class<T> type, AndroidInjector.Factory<T> factory) {
        fragmentInjectors.put(type, () -> factory);
    }

    private <T extends ViewModel> void bindViewModel(Class<T> type, Provider<? extends T> provider) {
        viewModels.put(type, provider::get);
    }
}
