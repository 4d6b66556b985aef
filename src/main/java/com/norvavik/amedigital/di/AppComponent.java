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
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.presentation.injection.ActivityInjector;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.viewmodel.MultiViewModelFactory;
import com.norvavik.amedigital.api.SmsApi;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.ui.signup.form1.SignUpForm1ViewModel;
import com.norvavik.amedigital.ui.signup.form1.SignUpForm1ViewModel_Factory;
import com.norvavik.amedigital.ui.signup.form2.SignUpForm2ViewModel;
import com.norvavik.amedigital.ui.signup.form2.SignUpForm2ViewModelFactory;
import com.norvavik.amedigital.ui.signup.form3.Form3ViewModel;
import com.norvavik.amedigital.ui.signup.form3.Form3ViewModelFactory;
import com.norvavik.amedigital.ui.signup.form4.SignUpForm4ViewModel;
import com.norvavik.amedigital.ui.signup.form4.SignUpForm4ViewModel_Factory;
import com.norvavik.amedigital.ui.signup.form6.DocumentViewModel;
import com.norvavik.amedigital.ui.signup.form6.DocumentViewModelFactory;
import com.norvavik.amedigital.ui.signup.formintro.IntroViewModel;
import com.norvavik.amedigital.ui.signup.formintro.IntroViewModelFactory;
import com.norvavik.amedigital.ui.signup.oauth.confirmation.RegisterViewModel;
import com.norvavik.amedigital.ui.signup.oauth.confirmation.RegisterViewModelFactory;
import com.norvavik.amedigital.ui.signup.oauth.data.CellViewModel;
import com.norvavik.amedigital.ui.signup.oauth.data.CellViewModelFactory;
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SmsValidateViewModel;
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SmsValidateViewModelFactory;
import com.norvavik.amedigital.ui.signup.resendverificationcode.ResendActivityMembersInjector;
import com.norvavik.amedigital.ui.signup.resendverificationcode.ResendVerificationCodeActivity;
import com.norvavik.amedigital.ui.signup.successsignup.SignUpViewModel;
import com.norvavik.amedigital.ui.signup.successsignup.SignUpViewModelFactory;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthClearUseCase;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthSmsVerifyUseCase;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthStoreUseCase;
import com.norvavik.amedigital.usecase.oauth.OAuthRegistrationUseCase;
import com.norvavik.amedigital.usecase.pincode.RequestSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ResendSmsCodeUseCase;
import com.norvavik.amedigital.usecase.pincode.ValidateSmsCodeUseCase;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import retrofit2.Retrofit;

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
        bindSignUp();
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
     * Sign-up screens (ui/signup): the injectors of the first commit's subcomponents and members
     * injectors, and the sign-up view models. Sign-up runs before any login, so its calls go out
     * with the app's client token (the api client); the user copy of CustomerApi and UserApi goes
     * through the secure client, as after a login.
     */
    private void bindSignUp() {
        AppModule appModule = new AppModule();
        ServiceModule services = new ServiceModule();
        ServiceModule2 repositories = new ServiceModule2();
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(() -> appModule.createDefaultRetrofit(
                appModule.getBaseUrl(), appModule.provideApiHttpClient(), appModule.provideGson()));
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(() -> appModule.createAuthRetrofit(
                appModule.getBaseUrl(), appModule.provideSecureHttpClient(), appModule.provideGson()));
        Provider<PostExecutionThread> thread = DoubleCheck.provider(appModule::provideLocalCache);
        Provider<AuthRepository> authRepository = DoubleCheck.provider(() -> repositories.provideAuthenticationService(
                services.authenticationService(appRetrofit.get()), services.authenticationService2(userRetrofit.get())));
        Provider<com.norvavik.amedigital.api.UserApi> userRepository = DoubleCheck.provider(() -> repositories.provideUserService(
                services.userService(appRetrofit.get()), services.userService2(userRetrofit.get()), services.sessionService(appRetrofit.get())));
        Provider<SmsApi> smsRepository = DoubleCheck.provider(() -> repositories.providePinCodeValidationService(services.pinCodeService(appRetrofit.get())));
        Provider<com.norvavik.amedigital.api.OAuthApi> oAuthRepository = DoubleCheck.provider(() -> repositories.provideOAuthAmeService(services.appOAuthService(appRetrofit.get())));
        Provider<ResendSmsCodeUseCase> resendSmsCode = () -> new ResendSmsCodeUseCase(thread.get(), smsRepository.get());
        Provider<ValidateSmsCodeUseCase> validateSmsCode = () -> new ValidateSmsCodeUseCase(thread.get(), smsRepository.get());
        Provider<RequestSmsCodeUseCase> requestSmsCode = () -> new RequestSmsCodeUseCase(thread.get(), smsRepository.get());

        bindViewModel(IntroViewModel.class, IntroViewModelFactory.create(authRepository));
        bindViewModel(SignUpForm1ViewModel.class, SignUpForm1ViewModel_Factory.create(authRepository));
        bindViewModel(SignUpForm2ViewModel.class, SignUpForm2ViewModelFactory.create(authRepository));
        bindViewModel(Form3ViewModel.class, Form3ViewModelFactory.create(resendSmsCode, validateSmsCode));
        bindViewModel(SignUpForm4ViewModel.class, SignUpForm4ViewModel_Factory.create(authRepository));
        bindViewModel(com.norvavik.amedigital.ui.signup.resendverificationcode.ResendVerificationCodeViewModel.class,
                com.norvavik.amedigital.ui.signup.resendverificationcode.ResendVerificationCodeViewModelFactory.create(resendSmsCode, requestSmsCode));
        bindViewModel(DocumentViewModel.class, DocumentViewModelFactory.create(userRepository));
        bindViewModel(SignUpViewModel.class, SignUpViewModelFactory.create(authRepository));
        bindViewModel(CellViewModel.class, CellViewModelFactory.create(authRepository));
        bindViewModel(RegisterViewModel.class, RegisterViewModelFactory.create(() -> new OAuthRegistrationUseCase(thread.get(), userRepository.get())));
        bindViewModel(SmsValidateViewModel.class, SmsValidateViewModelFactory.create(resendSmsCode, validateSmsCode,
                () -> new AmeOAuthSmsVerifyUseCase(thread.get(), oAuthRepository.get())));
        bindViewModel(com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.ResendVerificationCodeViewModel.class,
                com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.ResendVerificationCodeViewModelFactory.create(
                        () -> new AmeOAuthStoreUseCase(thread.get(), oAuthRepository.get()),
                        () -> new AmeOAuthClearUseCase(thread.get(), oAuthRepository.get()), resendSmsCode, requestSmsCode));

        bindActivity(ResendVerificationCodeActivity.class, (ResendVerificationCodeSubcomponent.Builder) instance -> (ResendVerificationCodeSubcomponent) activity -> {
            injectBaseMembers(activity);
            new ResendActivityMembersInjector(CustomAlertDialog::new).injectMembers(activity);
        });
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
