/*
 * Builds the app's object graph and serves it through three lookups: activity injectors by class
 * and by manifest name, fragment injectors by class name, and view-model providers by class. The
 * constructor fills these maps in a fixed order: first the manifest activities, then one bind
 * method per screen group. Each bind method makes its own modules, Retrofits and repositories,
 * then registers view-model providers and injectors. inject(MyApplication) must come after
 * construction: it builds the activity dispatcher from the filled maps, installs the one fragment
 * dispatcher and hands the view-model map to startViewModels. Every injector applies
 * injectBaseMembers before a screen's own members.
 */
package com.norvavik.amedigital.di;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.MyApplication;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity_MembersInjector;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.porteiro.PorteiroActivity;
import com.norvavik.amedigital.ui.login.LoginActivityMembersInjector;
import com.norvavik.amedigital.ui.login.LoginActivity;
import com.google.gson.Gson;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.domain.user.RegisterForterDeviceUseCaseFactory;
import com.norvavik.amedigital.repository.AuthRepository;
import com.norvavik.amedigital.repository.SessionRepository;
import com.norvavik.amedigital.repository.api.AuthApi;
import com.norvavik.amedigital.thread.PostExecutionThread;
import com.norvavik.amedigital.ui.login.LoginViewModel;
import com.norvavik.amedigital.ui.porteiro.PorteiroViewModel;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthLoginUseCase;
import com.norvavik.amedigital.usecase.oauth.AmeOAuthLoginUseCaseFactory;
import com.norvavik.amedigital.api.B2wTokenApi;
import com.norvavik.amedigital.ui.login.LoginViewModelFactory;
import com.norvavik.amedigital.ui.myaccount.forgotpassword.ForgotPasswordActivity;
import com.norvavik.amedigital.ui.myaccount.forgotpassword.ForgotPasswordViewModel;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivityViewModel;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivityViewModel_Factory;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseViewModel;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseViewModel_Factory;
import com.norvavik.amedigital.base.BaseActivity;
import com.norvavik.amedigital.base.BaseFragment;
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
import com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.ResendActivityInjector;
import com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.SignUpOAuthResendVerificationCodeActivity;
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SignUpOAuthSMSValidateActivity;
import com.norvavik.amedigital.ui.signup.oauth.smsvalidate.SmsValidateActivityMembersInjector;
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

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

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

    /**
     * Used for the package-manager lookup of declared activities, and returned by the
     * applicationProvider that some login-group view models receive.
     */
    private final Application application;

    /**
     * Class-keyed activity bindings, written by bindActivity and by the helper classes this map is
     * handed to. A later put for the same class replaces the earlier one, so the constructor's
     * order of bind calls decides which binding wins.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors = new HashMap<>();

    /**
     * Activities bound by name: every activity of the manifest gets at least what its base classes
     * declare (see {@link #injectBaseMembers}).
     */
    private final Map<String, Provider<AndroidInjector.Factory<?>>> activityInjectorsByName = new HashMap<>();

    /**
     * Class-keyed fragment bindings. The fragment dispatcher is given an empty class map, so these
     * entries reach it only through fragmentInjectorsByName, which scans this map on every lookup.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors = new HashMap<>();

    /**
     * Fragments by class name, as DispatchingAndroidInjector looks them up: a bound fragment gets its
     * injector, any other what BaseFragment declares (its view-model factory).
     */
    private final Map<String, Provider<AndroidInjector.Factory<?>>> fragmentInjectorsByName = new AbstractMap<String, Provider<AndroidInjector.Factory<?>>>() {
        // Answers a lookup by fully qualified class name with a linear scan of fragmentInjectors,
        // so the cost grows with the number of bound fragments. A name with no binding never
        // yields null; it gets a fallback factory instead, so every fragment name asked for has a
        // factory.
        @Override
        public Provider<AndroidInjector.Factory<?>> get(Object name) {
            for (Map.Entry<Class<?>, Provider<AndroidInjector.Factory<?>>> entry : fragmentInjectors.entrySet()) {
                // Class.getName() gives the binary name, so a nested fragment class matches only
                // as Outer$Inner. For example, a lookup of the PhotoHintFirstFragment class name
                // returns the provider that bindCashAndCards stored for it.
                if (entry.getKey().getName().equals(name)) {
                    return entry.getValue();
                }
            }
            // A new fallback is built on each miss. Its injector reads the viewModelFactory field
            // at injection time and sets it only on a BaseFragment; any other fragment is left
            // untouched rather than causing an error.
            AndroidInjector.Factory<Fragment> base = instance -> fragment -> {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).viewModelFactory = viewModelFactory;
                }
            };
            return () -> base;
        }

        // The entry set is always empty, so everything AbstractMap derives from it (size(),
        // isEmpty(), containsKey(), iteration, copying) sees no entries; only the overridden get()
        // sees the bindings.
        @Override
        public Set<Entry<String, Provider<AndroidInjector.Factory<?>>>> entrySet() {
            return Collections.emptySet();
        }
    };

    /**
     * View-model providers keyed by the class that is asked for; every bindViewModel call adds
     * one. This same map object is passed to MultiViewModelFactory and to startViewModels.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();

    /**
     * One fragment dispatcher for the whole component, given to the application and to every
     * activity that injectBaseMembers sets up.
     */
    private final DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Built before any binding exists, and passed by value to the screen helper classes, so it
     * must be assigned before the bind methods run.
     */
    private final ViewModelProvider.Factory viewModelFactory;

    /**
     * The order is required: fragmentInjector and viewModelFactory are assigned first because
     * injectBaseMembers reads them and the helper binders receive their values. Manifest
     * activities are bound before the screen groups, and among the groups a later put for the same
     * class overrides an earlier one.
     */
    public AppComponent(Application application) {
        this.application = application;
        // An empty class-keyed map goes to the dispatcher, so fragment bindings reach it only
        // through fragmentInjectorsByName. That map's get() reads fragmentInjectors at lookup
        // time, so bindings added by the later bind methods are still found.
        this.fragmentInjector = DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), fragmentInjectorsByName);
        // MultiViewModelFactory receives the viewModels map while it is still empty; the bind
        // calls below fill that same map object.
        this.viewModelFactory = new MultiViewModelFactory(viewModels);
        // Runs first, so every declared activity has at least the base-member injector under its
        // name before any class-keyed binding is added.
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

    /**
     * Must run after the constructor, once the maps are full. The activity dispatcher is built
     * here from both activity maps, and each call builds a new one, while the fragment dispatcher
     * is the single instance made in the constructor.
     */
    public void inject(MyApplication app) {
        app.activityInjector = DispatchingAndroidInjector_Factory.newInstance(activityInjectors, activityInjectorsByName);
        app.fragmentInjector = fragmentInjector;
        // Hands the same provider map to startViewModels, so the providers registered by the bind
        // methods also back whatever that call sets up.
        ViewModelModuleKt.startViewModels(viewModels);
    }

    /**
     * Returns the same factory that is injected into every BaseActivity, and into every
     * BaseFragment reached through the fragment injectors.
     */
    public ViewModelProvider.Factory viewModelFactory() {
        return viewModelFactory;
    }

    /**
     * What every screen gets from its base classes: BaseActivity's view-model factory,
     * InjectingBaseActivity's fragment injector, SessionBaseActivity's fragment injector and dialog.
     */
    private void injectBaseMembers(Activity activity) {
        // The three checks are independent, not else-if: an activity that is a BaseActivity, an
        // InjectingBaseActivity and a SessionBaseActivity gets all three sets of fields, in this
        // order. An Activity that is none of them is left as it is.
        if (activity instanceof BaseActivity) {
            ViewModelFactoryInjector.injectViewModelFactory((BaseActivity) activity, viewModelFactory);
        }
        if (activity instanceof InjectingBaseActivity) {
            ActivityInjector.injectFragmentAndroidInjector((InjectingBaseActivity) activity, fragmentInjector);
        }
        // A new members injector, ProvidersModule and dialog provider are made on every injection
        // of a session screen. It receives the shared fragment dispatcher through a provider that
        // always returns that one instance.
        if (activity instanceof SessionBaseActivity) {
            SessionBaseActivity_MembersInjector.create(() -> fragmentInjector,
                    CustomAlertDialogFactory.create(new ProvidersModule())).injectMembers((SessionBaseActivity) activity);
        }
    }

    /**
     * Reads the activities this package declares and binds each one's class name to one shared
     * factory whose injector is injectBaseMembers. This gives every declared activity its
     * base-class fields, even one that has no screen-specific binding.
     */
    private void bindManifestActivities() {
        // One factory serves all names. It ignores the instance and returns a method reference to
        // injectBaseMembers, so no per-activity object is kept.
        AndroidInjector.Factory<Activity> factory = instance -> this::injectBaseMembers;
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // activities is null when the package declares none; then nothing is bound by name.
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    // info.name is the fully qualified class name, the key form of string-keyed
                    // dagger.android bindings. A repeated name just stores the same factory again.
                    activityInjectorsByName.put(info.name, () -> factory);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException is rethrown unchecked, so the AppComponent
            // constructor fails instead of declaring it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Log in, sign up, the session screens (ui/login, ui/signup, ui/porteiro, ui/sessionbase, ui/security, ui/termsuse).
     */
    private void bindLogin() {
        // The modules are new instances local to this method, and each bind method makes its own,
        // so the Gson, clients and Retrofits built here are not shared with other screen groups.
        AppModule appModule = new AppModule();
        ServiceModule serviceModule = new ServiceModule();
        ServiceModule2 serviceModule2 = new ServiceModule2();
        // Lets the generated view-model factories below receive the Application through a
        // Provider.
        Provider<Application> applicationProvider = () -> application;
        // DoubleCheck memoizes: the wrapped provider runs at most once, on the first get(), and
        // every later get() returns the same Gson. A provider that is not wrapped this way runs
        // its body again on each get().
        Provider<Gson> gson = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
        Provider<String> baseUrl = StringProvider.create(appModule);
        // Calls with the app's token, calls with the user's token, and the session's own token calls
        // (their Authorization header is set by SessionRepository).
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(appModule::provideApiHttpClient), gson));
        // userRetrofit differs from appRetrofit only in its client, the secure one. Both Retrofits
        // and both clients inside them are memoized.
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(SecureHttpClientProvider.create(appModule)), gson));
        // authRetrofit uses createAuthRetrofit with the basic client. The client's factory is
        // created and read inside the memoized lambda, so it runs once.
        Provider<Retrofit> authRetrofit = DoubleCheck.provider(() -> appModule.createAuthRetrofit(baseUrl.get(),
                ProvidesBasicHttpClientFactory.create(appModule).get(), gson.get()));
        // Not memoized: each get() calls serviceModule.sessionService again over the one
        // authRetrofit.
        Provider<AuthApi> sessionService = () -> serviceModule.sessionService(authRetrofit.get());
        // The session repository and the UserApi below both take this session service provider.
        Provider<SessionRepository> sessionRepository = SessionServiceFactory.create(serviceModule2, sessionService);
        // The auth repository combines two authentication services: one over appRetrofit (the
        // app's client) and one over userRetrofit (the secure client).
        Provider<AuthRepository> authRepository = AuthenticationServiceFactory.create(serviceModule2,
                ProvidesAuthenticationServiceFactory.create(serviceModule, appRetrofit),
                ProvidesAuthenticationService2Factory.create(serviceModule, userRetrofit));
        // The UserApi is assembled from a device service on appRetrofit, a statement service on
        // userRetrofit, and the session service.
        Provider<com.norvavik.amedigital.api.UserApi> userRepository = ProvideWalletFactory.create(serviceModule2,
                ProvideDeviceEntityFactory.create(serviceModule, appRetrofit),
                ProvideStatementEntityFactory.create(serviceModule, userRetrofit), sessionService);
        // The execution-thread provider is passed to every use case built in this group.
        Provider<PostExecutionThread> postExecutionThread = ProvideLocalCacheFactory.create(appModule);

        // The login view model gets the Application, the user, auth and session repositories, and
        // a device-registration use case built over the same UserApi provider.
        bindViewModel(LoginViewModel.class, LoginViewModelFactory.create(applicationProvider, userRepository,
                authRepository, sessionRepository, RegisterForterDeviceUseCaseFactory.create(postExecutionThread, userRepository)));
        // The session base view models, in their activity and fragment forms, are bound here so
        // any session screen can obtain them through the shared factory.
        bindViewModel(SessionBaseActivityViewModel.class,
                SessionBaseActivityViewModel_Factory.create(applicationProvider, authRepository, sessionRepository));
        bindViewModel(SessionBaseViewModel.class, SessionBaseViewModel_Factory.create(applicationProvider, sessionRepository));
        // A plain lambda, not a generated factory: each get() builds a new ForgotPasswordViewModel
        // around authRepository.get().
        bindViewModel(ForgotPasswordViewModel.class, () -> new ForgotPasswordViewModel(authRepository.get()));

        // The partner stores' token calls go to each store's own host.
        Provider<OkHttpClient> basicClient = DoubleCheck.provider(ProvidesBasicHttpClientFactory.create(appModule));
        // Each store's Retrofit is built inside a plain lambda, so every get() of it creates a new
        // Retrofit. Only basicClient and Gson are memoized and reused across the four stores.
        Provider<B2wTokenApi> storeOne = B2wOAuthServiceFactory.create(serviceModule2, ProvidesOAuthServiceFactory.create(serviceModule,
                () -> appModule.createStoreOneRetrofit(appModule.getStoreOneUrl(), basicClient.get(), gson.get())));
        Provider<B2wTokenApi> storeTwo = B2wOAuthServiceFactory.create(serviceModule2, ProvidesOAuthServiceFactory.create(serviceModule,
                () -> appModule.createStoreTwoRetrofit(appModule.getStoreTwoUrl(), basicClient.get(), gson.get())));
        Provider<B2wTokenApi> storeThree = B2wOAuthServiceFactory.create(serviceModule2, ProvidesOAuthServiceFactory.create(serviceModule,
                () -> appModule.createStoreThreeRetrofit(appModule.getStoreThreeUrl(), basicClient.get(), gson.get())));
        Provider<B2wTokenApi> storeFour = B2wOAuthServiceFactory.create(serviceModule2, ProvidesOAuthServiceFactory.create(serviceModule,
                () -> appModule.createStoreFourRetrofit(appModule.getStoreFourUrl(), basicClient.get(), gson.get())));
        // The app's own OAuth service runs over appRetrofit and joins the four store token
        // services in the login use case.
        Provider<com.norvavik.amedigital.api.OAuthApi> ameOAuth = OAuthAmeServiceFactory.create(serviceModule2,
                () -> serviceModule.appOAuthService(appRetrofit.get()));
        // The four store services share one type, so they are matched only by position: swapping
        // two of them still compiles but would send each store's token calls to the other host.
        Provider<AmeOAuthLoginUseCase> ameOAuthLogin = AmeOAuthLoginUseCaseFactory.create(postExecutionThread,
                storeOne, storeTwo, storeThree, storeFour, ameOAuth);
        // Each get() builds a new PorteiroViewModel around ameOAuthLogin.get().
        bindViewModel(PorteiroViewModel.class, () -> new PorteiroViewModel(ameOAuthLogin.get()));

        // One dialog provider serves the three activities below.
        Provider<CustomAlertDialog> messageAlert = CustomAlertDialogFactory.create(new ProvidersModule());
        // The base fields are set first; then messageAlert is assigned directly, with one get()
        // per injection.
        bindActivity(ForgotPasswordActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            activity.messageAlert = messageAlert.get();
        });
        // Created once, at bind time, and reused for every LoginActivity that is injected.
        LoginActivityMembersInjector loginMembers = new LoginActivityMembersInjector(messageAlert);
        bindActivity(LoginActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            loginMembers.injectMembers(activity);
        });
        // Same two steps as the forgot-password screen, with the same dialog provider.
        bindActivity(PorteiroActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            activity.messageAlert = messageAlert.get();
        });
    }

    /**
     * Sign-up screens (ui/signup): the injectors of the first commit's subcomponents and members
     * injectors, and the sign-up view models. Sign-up runs before any login, so its calls go out
     * with the app's client token (the api client); the user copy of CustomerApi and UserApi goes
     * through the secure client, as after a login.
     */
    private void bindSignUp() {
        // As in every group, new module instances make this group's Retrofits, repositories and
        // thread separate from the login group's.
        AppModule appModule = new AppModule();
        ServiceModule services = new ServiceModule();
        ServiceModule2 repositories = new ServiceModule2();
        // Built with direct AppModule calls: provideApiHttpClient() and provideGson() run inside
        // the memoized lambda, so they run once for this Retrofit.
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(() -> appModule.createDefaultRetrofit(
                appModule.getBaseUrl(), appModule.provideApiHttpClient(), appModule.provideGson()));
        // userRetrofit pairs createAuthRetrofit with the secure client, and calls provideGson()
        // separately for itself.
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(() -> appModule.createAuthRetrofit(
                appModule.getBaseUrl(), appModule.provideSecureHttpClient(), appModule.provideGson()));
        // Here the thread is memoized, so every sign-up use case shares one PostExecutionThread.
        Provider<PostExecutionThread> thread = DoubleCheck.provider(appModule::provideLocalCache);
        // Memoized, so every sign-up view model shares one auth repository. It combines the
        // authentication service on the app Retrofit with the second one on the user Retrofit.
        Provider<AuthRepository> authRepository = DoubleCheck.provider(() -> repositories.provideAuthenticationService(
                services.authenticationService(appRetrofit.get()), services.authenticationService2(userRetrofit.get())));
        // One memoized UserApi. Its session service runs over appRetrofit in this group.
        Provider<com.norvavik.amedigital.api.UserApi> userRepository = DoubleCheck.provider(() -> repositories.provideUserService(
                services.userService(appRetrofit.get()), services.userService2(userRetrofit.get()), services.sessionService(appRetrofit.get())));
        // One SMS repository shared by the three SMS use cases below.
        Provider<SmsApi> smsRepository = DoubleCheck.provider(() -> repositories.providePinCodeValidationService(services.pinCodeService(appRetrofit.get())));
        // One OAuth repository shared by the verify, store and clear use cases.
        Provider<com.norvavik.amedigital.api.OAuthApi> oAuthRepository = DoubleCheck.provider(() -> repositories.provideOAuthAmeService(services.appOAuthService(appRetrofit.get())));
        // The use cases are not memoized: each get() makes a new one over the shared thread and
        // SMS repository.
        Provider<ResendSmsCodeUseCase> resendSmsCode = () -> new ResendSmsCodeUseCase(thread.get(), smsRepository.get());
        Provider<ValidateSmsCodeUseCase> validateSmsCode = () -> new ValidateSmsCodeUseCase(thread.get(), smsRepository.get());
        Provider<RequestSmsCodeUseCase> requestSmsCode = () -> new RequestSmsCodeUseCase(thread.get(), smsRepository.get());

        // Most sign-up steps need only the auth repository, and all of them share the single
        // memoized instance.
        bindViewModel(IntroViewModel.class, IntroViewModelFactory.create(authRepository));
        bindViewModel(SignUpForm1ViewModel.class, SignUpForm1ViewModel_Factory.create(authRepository));
        bindViewModel(SignUpForm2ViewModel.class, SignUpForm2ViewModelFactory.create(authRepository));
        // The third form both resends and validates the SMS code.
        bindViewModel(Form3ViewModel.class, Form3ViewModelFactory.create(resendSmsCode, validateSmsCode));
        bindViewModel(SignUpForm4ViewModel.class, SignUpForm4ViewModel_Factory.create(authRepository));
        // Two classes share the simple name ResendVerificationCodeViewModel, so both are written
        // with their packages. As map keys they are different classes and do not overwrite each
        // other.
        bindViewModel(com.norvavik.amedigital.ui.signup.resendverificationcode.ResendVerificationCodeViewModel.class,
                com.norvavik.amedigital.ui.signup.resendverificationcode.ResendVerificationCodeViewModelFactory.create(resendSmsCode, requestSmsCode));
        // The document step goes through the UserApi rather than the auth repository.
        bindViewModel(DocumentViewModel.class, DocumentViewModelFactory.create(userRepository));
        bindViewModel(SignUpViewModel.class, SignUpViewModelFactory.create(authRepository));
        bindViewModel(CellViewModel.class, CellViewModelFactory.create(authRepository));
        // Each get() of this provider builds a new registration use case over the shared UserApi.
        bindViewModel(RegisterViewModel.class, RegisterViewModelFactory.create(() -> new OAuthRegistrationUseCase(thread.get(), userRepository.get())));
        // The SMS validation view model takes the resend and validate use cases, plus an
        // SMS-verify use case over the OAuth repository.
        bindViewModel(SmsValidateViewModel.class, SmsValidateViewModelFactory.create(resendSmsCode, validateSmsCode,
                () -> new AmeOAuthSmsVerifyUseCase(thread.get(), oAuthRepository.get())));
        // The second resend view model also stores and clears OAuth data. Its four providers are
        // matched by position.
        bindViewModel(com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.ResendVerificationCodeViewModel.class,
                com.norvavik.amedigital.ui.signup.oauth.resendverificationcode.ResendVerificationCodeViewModelFactory.create(
                        () -> new AmeOAuthStoreUseCase(thread.get(), oAuthRepository.get()),
                        () -> new AmeOAuthClearUseCase(thread.get(), oAuthRepository.get()), resendSmsCode, requestSmsCode));

        // The factory is a lambda given the target type
        // ResendVerificationCodeSubcomponent.Builder, and its injector is a
        // ResendVerificationCodeSubcomponent lambda. It is still stored through bindActivity like
        // the others.
        bindActivity(ResendVerificationCodeActivity.class, (ResendVerificationCodeSubcomponent.Builder) instance -> (ResendVerificationCodeSubcomponent) activity -> {
            injectBaseMembers(activity);
            // Each injection creates a new members injector whose dialog provider yields a new
            // dialog per get().
            new ResendActivityMembersInjector(CustomAlertDialog::new).injectMembers(activity);
        });
        bindActivity(SignUpOAuthSMSValidateActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new SmsValidateActivityMembersInjector(CustomAlertDialog::new).injectMembers(activity);
        });
        // The second resend screen uses ResendActivityInjector, a different class from
        // ResendActivityMembersInjector above.
        bindActivity(SignUpOAuthResendVerificationCodeActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new ResendActivityInjector(CustomAlertDialog::new).injectMembers(activity);
        });
        // Hands both injector maps, the base step and the factory to SignUpScreenInjectors.bind.
        // If it binds a class already put above, HashMap.put keeps its binding.
        SignUpScreenInjectors.bind(activityInjectors, fragmentInjectors, this::injectBaseMembers, viewModelFactory);
    }

    /**
     * The main screen, transaction detail, receipt, coupons (ui/main, ui/transactiondetail, ui/paymentreceipt, ui/coupon).
     */
    private void bindMainScreen() {
        // This group's own modules; its Retrofits and clients are separate from the other groups'.
        AppModule appModule = new AppModule();
        ServiceModule serviceModule = new ServiceModule();
        ServiceModule2 serviceModule2 = new ServiceModule2();
        Provider<Gson> gson = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
        Provider<String> baseUrl = StringProvider.create(appModule);
        // One memoized secure client is shared by userRetrofit and plusRetrofit, so the user's
        // calls and the plus host's calls go through the same client object.
        Provider<OkHttpClient> userClient = DoubleCheck.provider(SecureHttpClientProvider.create(appModule));
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(appModule::provideApiHttpClient), gson));
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl, userClient, gson));
        // plusRetrofit takes its base URL from ProvideBaseUrlFactory, not from the baseUrl
        // provider above.
        Provider<Retrofit> plusRetrofit = DoubleCheck.provider(ProvidesPlusRetrofitFactory.create(appModule,
                ProvideBaseUrlFactory.create(appModule), userClient, gson));
        // The basic client's factory is read inside this memoized lambda, so it runs once.
        Provider<Retrofit> authRetrofit = DoubleCheck.provider(() -> appModule.createAuthRetrofit(baseUrl.get(),
                ProvidesBasicHttpClientFactory.create(appModule).get(), gson.get()));
        // Not memoized: a new session service over authRetrofit on every get().
        Provider<AuthApi> sessionService = () -> serviceModule.sessionService(authRetrofit.get());
        // The thread provider passed to every use case of the main screen group.
        Provider<PostExecutionThread> thread = ProvideLocalCacheFactory.create(appModule);
        // Built like the login group's auth repository, but from this group's own Retrofits.
        Provider<AuthRepository> authRepository = AuthenticationServiceFactory.create(serviceModule2,
                ProvidesAuthenticationServiceFactory.create(serviceModule, appRetrofit),
                ProvidesAuthenticationService2Factory.create(serviceModule, userRetrofit));
        // The UserApi is assembled from the device, statement and session services, as in the
        // login group.
        Provider<com.norvavik.amedigital.api.UserApi> userRepository = ProvideWalletFactory.create(serviceModule2,
                ProvideDeviceEntityFactory.create(serviceModule, appRetrofit),
                ProvideStatementEntityFactory.create(serviceModule, userRetrofit), sessionService);
        // These services are rebuilt on every get() over the memoized userRetrofit.
        Provider<com.norvavik.amedigital.api.BalanceTransactionApi> wallet =
                () -> serviceModule2.provideWalletService(serviceModule.walletService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.ChatApi> chat =
                () -> serviceModule2.provideChatService(serviceModule.chatService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.NpsApi> nps =
                () -> serviceModule2.provideNpsService(serviceModule.npsService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.CouponApi> coupons =
                () -> serviceModule2.provideCouponService(serviceModule.couponService(userRetrofit.get()));
        // The balance's shown/hidden state is one for the whole app.
        Provider<com.norvavik.amedigital.repository.BalanceVisibilityStore> balanceVisibility =
                DoubleCheck.provider(serviceModule2::provideServiceHolder);

        // getUser, getBadges and getBalance are each handed to several view-model factories. Each
        // get() still builds a new use case.
        Provider<com.norvavik.amedigital.domain.user.GetUserUseCase> getUser =
                () -> new com.norvavik.amedigital.domain.user.GetUserUseCase(thread.get(), userRepository.get());
        Provider<com.norvavik.amedigital.usecase.chat.GetBadgesUseCase> getBadges =
                () -> new com.norvavik.amedigital.usecase.chat.GetBadgesUseCase(thread.get(), chat.get());
        Provider<com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase> getBalance =
                () -> new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get());

        // The main view model receives, by position: user actions, chat-open check, badges,
        // has-user check, auth repository, TOTP and the user.
        bindViewModel(com.norvavik.amedigital.ui.main.MainViewModel.class, com.norvavik.amedigital.ui.main.MainViewModelFactory.create(
                () -> new com.norvavik.amedigital.domain.user.UserActionUseCase(thread.get(), userRepository.get()),
                () -> new com.norvavik.amedigital.usecase.chat.IsChatOpenUseCase(chat.get()),
                getBadges,
                () -> new com.norvavik.amedigital.domain.user.HasUserUseCase(thread.get(), userRepository.get()),
                authRepository,
                () -> new com.norvavik.amedigital.domain.user.GetUserTotpUseCase(thread.get(), userRepository.get()),
                getUser));
        // The home screen gets the memoized balance visibility store, the three NPS pieces, the
        // balance, the transaction list and the user check.
        bindViewModel(com.norvavik.amedigital.ui.main.home.HomeViewModel.class, com.norvavik.amedigital.ui.main.home.HomeViewModelFactory.create(
                balanceVisibility,
                () -> new com.norvavik.amedigital.usecase.nps.GetNpsAvailabilityUseCase(thread.get(), nps.get()),
                () -> new com.norvavik.amedigital.usecase.nps.SendNpsUseCase(thread.get(), nps.get()),
                () -> new com.norvavik.amedigital.usecase.nps.NpsStatusChecker(nps.get()),
                getBalance,
                () -> new com.norvavik.amedigital.c.d.wallet.ListTransactionsUseCase(thread.get(), wallet.get()),
                () -> new com.norvavik.amedigital.domain.user.CheckUserUseCase(thread.get(), userRepository.get())));
        // A second HomeViewModel, from the home2 package, is a separate class key, so it does not
        // replace the first.
        bindViewModel(com.norvavik.amedigital.ui.main.home2.HomeViewModel.class,
                com.norvavik.amedigital.ui.main.home2.HomeViewModelFactory.create(authRepository, getBadges, getUser));
        // The alert's customer view model needs only the shared getUser provider.
        bindViewModel(com.norvavik.amedigital.ui.main.hometransactions.alert.CustomerViewModel.class,
                com.norvavik.amedigital.ui.main.hometransactions.alert.CustomerViewModelFactory.create(getUser));
        // Bound through newInstance rather than create. Every lambda builds its service from
        // userRetrofit on each get(), and the refund use case's seller service also takes
        // plusRetrofit.
        bindViewModel(com.norvavik.amedigital.ui.transactiondetail.TransactionDetailViewModel.class,
                com.norvavik.amedigital.ui.transactiondetail.TransactionDetailViewModelFactory.newInstance(
                        () -> new com.norvavik.amedigital.c.d.wallet.GetTransactionUseCase(thread.get(), wallet.get()),
                        getUser,
                        () -> new com.norvavik.amedigital.loan.presentation.RemoveIngresseTicket(thread.get(),
                                serviceModule2.provideIngresseService(serviceModule.ingresseService(userRetrofit.get()))),
                        () -> new com.norvavik.amedigital.cashin.usecase.DownloadFileUseCase(thread.get(),
                                serviceModule2.provideCashInService(serviceModule.cashInService(userRetrofit.get()))),
                        () -> new com.norvavik.amedigital.usecase.helpie.DeleteHelpieSkill(thread.get(),
                                serviceModule2.provideHelpieService(serviceModule.helpieService(userRetrofit.get()))),
                        () -> new com.norvavik.amedigital.seller.RefundUseCase(thread.get(), serviceModule2.provideSellerService(
                                serviceModule.sellerService(userRetrofit.get()), serviceModule.sellerService2(plusRetrofit.get()))),
                        () -> new com.norvavik.amedigital.clickbus.usecase.CancelSessionUseCase(thread.get(),
                                serviceModule2.provideServiceAdapter(serviceModule.clickBusService(userRetrofit.get())))));
        // The coupon list gets the balance and two coupon queries, each use case over a new coupon
        // service per get().
        bindViewModel(com.norvavik.amedigital.ui.coupon.CouponListViewModel.class, com.norvavik.amedigital.ui.coupon.CouponListViewModel_Factory.create(
                getBalance,
                () -> new com.norvavik.amedigital.domain.usecase.coupon.GetCouponsUseCase(thread.get(), coupons.get()),
                () -> new com.norvavik.amedigital.domain.usecase.coupon.GetCouponsByOrderUseCase(thread.get(), coupons.get())));
        // Hands both injector maps, the base step and the factory to MainScreenInjectors.bind,
        // after this group's view models are in the map.
        MainScreenInjectors.bind(activityInjectors, fragmentInjectors, this::injectBaseMembers, viewModelFactory);
    }

    /**
     * Paying, selling and transferring (ui/pay, ui/qrcode, ui/billet, ui/physicalstorepaymentcodes, ui/mycontacts, ui/scan).
     */
    private void bindPayments() {
        // This group's own modules; nothing built here is shared with the other bind methods.
        AppModule appModule = new AppModule();
        ServiceModule serviceModule = new ServiceModule();
        ServiceModule2 serviceModule2 = new ServiceModule2();
        Provider<Gson> gson = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
        Provider<String> baseUrl = StringProvider.create(appModule);
        // As in the main screen group, one memoized secure client backs both userRetrofit and
        // plusRetrofit.
        Provider<OkHttpClient> userClient = DoubleCheck.provider(SecureHttpClientProvider.create(appModule));
        // The app's and the user's calls; the payment links go to the plus host.
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(appModule::provideApiHttpClient), gson));
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl, userClient, gson));
        Provider<Retrofit> plusRetrofit = DoubleCheck.provider(ProvidesPlusRetrofitFactory.create(appModule,
                ProvideBaseUrlFactory.create(appModule), userClient, gson));
        // Every payment use case below takes its own thread.get().
        Provider<PostExecutionThread> thread = ProvideLocalCacheFactory.create(appModule);

        // The basic client is read once, inside the memoized lambda.
        Provider<Retrofit> authRetrofit = DoubleCheck.provider(() -> appModule.createAuthRetrofit(baseUrl.get(),
                ProvidesBasicHttpClientFactory.create(appModule).get(), gson.get()));
        Provider<AuthApi> sessionService = () -> serviceModule.sessionService(authRetrofit.get());
        // The only memoized repository in this group. Its session service comes from authRetrofit,
        // through sessionService.get() at the moment it is built.
        Provider<com.norvavik.amedigital.api.UserApi> users = DoubleCheck.provider(() -> serviceModule2.provideUserService(
                serviceModule.userService(appRetrofit.get()), serviceModule.userService2(userRetrofit.get()), sessionService.get()));
        // These services are not memoized: each get() builds a new service over the memoized
        // Retrofits.
        Provider<com.norvavik.amedigital.api.BalanceTransactionApi> wallet = () -> serviceModule2.provideWalletService(serviceModule.walletService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.CreditCardApi> vault = () -> serviceModule2.provideVaultService(serviceModule.vaultService(userRetrofit.get()));
        // The payment-order repository combines a service on userRetrofit with a second one on
        // appRetrofit.
        Provider<com.norvavik.amedigital.api.PaymentOrderApi> orders = () -> serviceModule2.providePaymentOrderService(
                serviceModule.paymentOrderService(userRetrofit.get()), serviceModule.paymentOrderService2(appRetrofit.get()));
        Provider<com.norvavik.amedigital.api.BilletPaymentApi> bills = () -> serviceModule2.provideBarcodeService(serviceModule.billPaymentService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.TransferByIdApi> transfers = () -> serviceModule2.provideCashOutService(serviceModule.cashOutService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.TransactionRulesApi> rules = () -> serviceModule2.provideTaxRulesService(serviceModule.taxRulesService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.PhoneRechargeApi> recharges = () -> serviceModule2.provideMobileRechargeService(serviceModule.mobileRechargeService(userRetrofit.get()));
        // The seller repository pairs a service on userRetrofit with one on plusRetrofit.
        Provider<com.norvavik.amedigital.api.QrCodeApi> seller = () -> serviceModule2.provideSellerService(serviceModule.sellerService(userRetrofit.get()),
                serviceModule.sellerService2(plusRetrofit.get()));

        // Each get() builds the view model and all its use cases anew: here cards, fetching and
        // executing a payment order, and the balance.
        bindViewModel(com.norvavik.amedigital.ui.pay.PayViewModel.class, () -> new com.norvavik.amedigital.ui.pay.PayViewModel(new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), vault.get()),
                new com.norvavik.amedigital.usecase.payment.GetTransactionOrderUseCase(thread.get(), orders.get()), new com.norvavik.amedigital.usecase.payment.ExecutePaymentOrderUseCase(thread.get(), orders.get()),
                new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get())));
        // Phone-recharge payment uses the cards, the recharge transaction and the balance.
        bindViewModel(com.norvavik.amedigital.ui.pay.PayMobileRechargeViewModel.class, () -> new com.norvavik.amedigital.ui.pay.PayMobileRechargeViewModel(new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), vault.get()),
                new com.norvavik.amedigital.usecase.recharge.RechargeTransactionUseCase(thread.get(), recharges.get()), new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get())));
        // Bill payment adds the user to cards and balance.
        bindViewModel(com.norvavik.amedigital.ui.pay.billet.BilletPaymentViewModel.class, () -> new com.norvavik.amedigital.ui.pay.billet.BilletPaymentViewModel(new com.norvavik.amedigital.usecase.billpayment.PayBilletUseCase(thread.get(), bills.get()),
                new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), vault.get()), new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get()),
                new com.norvavik.amedigital.domain.user.GetUserUseCase(thread.get(), users.get())));
        // Bill verification pairs the barcode check with a user check and all tax rules.
        bindViewModel(com.norvavik.amedigital.ui.billet.BilletViewModel.class, () -> new com.norvavik.amedigital.ui.billet.BilletViewModel(new com.norvavik.amedigital.usecase.billpayment.BilletVerificationUseCase(thread.get(), bills.get()),
                new com.norvavik.amedigital.domain.user.CheckUserUseCase(thread.get(), users.get()), new com.norvavik.amedigital.usecase.taxrule.GetAllTaxRules(thread.get(), rules.get())));
        // Transfers use cash-out by transfer, the balance and the cards.
        bindViewModel(com.norvavik.amedigital.ui.pay.transfer.TransferViewModel.class, () -> new com.norvavik.amedigital.ui.pay.transfer.TransferViewModel(new com.norvavik.amedigital.cashout.usecase.CashOutWithTransferUseCase(thread.get(), transfers.get()),
                new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get()), new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), vault.get())));
        // Contact selection searches users through the memoized UserApi.
        bindViewModel(com.norvavik.amedigital.ui.mycontacts.select.SelectContactViewModel.class, () -> new com.norvavik.amedigital.ui.mycontacts.select.SelectContactViewModel(new com.norvavik.amedigital.domain.user.SearchUserUseCase(thread.get(), users.get())));
        // Each seller.get() builds a separate service, so the three seller use cases hold
        // different service objects. They sit beside the special tax rules.
        bindViewModel(com.norvavik.amedigital.ui.qrcode.QrCodeViewModel.class, () -> new com.norvavik.amedigital.ui.qrcode.QrCodeViewModel(new com.norvavik.amedigital.usecase.taxrule.GetSpecialTaxRules(thread.get(), rules.get()),
                new com.norvavik.amedigital.seller.ShareLinkUseCase(thread.get(), seller.get()), new com.norvavik.amedigital.seller.GetQrCodeUseCase(thread.get(), seller.get()),
                new com.norvavik.amedigital.seller.FetchSellerDataUseCase(thread.get(), seller.get())));
        // The receive-payment summary reuses the QR code and share-link use cases.
        bindViewModel(com.norvavik.amedigital.ui.pay.receivedetail.ReceivePayResumeViewModel.class, () -> new com.norvavik.amedigital.ui.pay.receivedetail.ReceivePayResumeViewModel(new com.norvavik.amedigital.seller.GetQrCodeUseCase(thread.get(), seller.get()),
                new com.norvavik.amedigital.seller.ShareLinkUseCase(thread.get(), seller.get())));
        // The receive screen only processes QR codes.
        bindViewModel(com.norvavik.amedigital.ui.pay.receive.ReceivePayViewModel.class, () -> new com.norvavik.amedigital.ui.pay.receive.ReceivePayViewModel(new com.norvavik.amedigital.seller.ProcessQrCodeUseCase(thread.get(), seller.get())));
        // Scan-to-pay checks the user and runs the promotional cash-in, both over the one memoized
        // UserApi.
        bindViewModel(com.norvavik.amedigital.ui.pay.scanpay.ScanPayViewModel.class, () -> new com.norvavik.amedigital.ui.pay.scanpay.ScanPayViewModel(new com.norvavik.amedigital.domain.user.CheckUserUseCase(thread.get(), users.get()),
                new com.norvavik.amedigital.promotion.PromotionalCashInUseCase(thread.get(), users.get())));
        // Store payment codes combine the user's TOTP with the saved cards.
        bindViewModel(com.norvavik.amedigital.ui.physicalstorepaymentcodes.PaymentCodesViewModel.class, () -> new com.norvavik.amedigital.ui.physicalstorepaymentcodes.PaymentCodesViewModel(new com.norvavik.amedigital.domain.user.GetUserTotpUseCase(thread.get(), users.get()),
                new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), vault.get())));
        // The balance screen for store payments needs only the balance.
        bindViewModel(com.norvavik.amedigital.ui.physicalstorepaymentcodes.PaymentBalanceViewModel.class, () -> new com.norvavik.amedigital.ui.physicalstorepaymentcodes.PaymentBalanceViewModel(new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get())));

        // One dialog provider serves every payment activity below. Each members injector is
        // created again on every injection.
        Provider<CustomAlertDialog> payAlert = CustomAlertDialogFactory.create(new ProvidersModule());
        // The pay screen gets its base fields first, then its own members.
        bindActivity(com.norvavik.amedigital.ui.pay.PayActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.pay.PayActivityMembersInjector(payAlert).injectMembers(activity);
        });
        bindActivity(com.norvavik.amedigital.ui.pay.billet.PayBilletActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.pay.billet.BilletActivityMembersInjector(payAlert).injectMembers(activity);
        });
        bindActivity(com.norvavik.amedigital.ui.pay.scanpay.ScanPayActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.pay.scanpay.ScanPayActivityMembersInjector(payAlert).injectMembers(activity);
        });
        bindActivity(com.norvavik.amedigital.ui.pay.transfer.TransferActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.pay.transfer.TransferActivityInjector(payAlert).injectMembers(activity);
        });
        bindActivity(com.norvavik.amedigital.ui.qrcode.QrCodeWithoutValueActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.qrcode.QrCodeWithoutValueActivity_MembersInjector(payAlert).injectMembers(activity);
        });
        // The value-input screen's members come from MessageAlertInjector in the valueinput
        // package.
        bindActivity(com.norvavik.amedigital.ui.pay.valueinput.QrCodeWithoutValueInputActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.pay.valueinput.MessageAlertInjector(payAlert).injectMembers(activity);
        });
        // Manual bill entry follows the same two-step injection.
        bindActivity(com.norvavik.amedigital.ui.billet.ManualBilletActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.billet.ManualBilletActivityMembersInjector(payAlert).injectMembers(activity);
        });
        bindActivity(com.norvavik.amedigital.ui.mycontacts.select.SelectContactActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.mycontacts.select.SelectContactActivityMembersInjector(payAlert).injectMembers(activity);
        });
        // The store payment codes activity uses PhysicalStorePaymentCodesActivityInjector.
        bindActivity(com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.physicalstorepaymentcodes.PhysicalStorePaymentCodesActivityInjector(payAlert).injectMembers(activity);
        });
    }

    /**
     * Cash in and out, bank accounts, cards (ui/cashin*, ui/bank, ui/wallet, ui/newcreditcard, ui/verifiedbyame, ui/bioaccess).
     */
    private void bindCashAndCards() {
        // This group's own modules; its Retrofits, clients and Picasso are separate from the other
        // groups'.
        AppModule appModule = new AppModule();
        ServiceModule serviceModule = new ServiceModule();
        ServiceModule2 serviceModule2 = new ServiceModule2();
        Provider<Gson> gson = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
        Provider<String> baseUrl = StringProvider.create(appModule);
        // Two memoized Retrofits share one Gson but use different clients: the app's client and
        // the secure one.
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(appModule::provideApiHttpClient), gson));
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(SecureHttpClientProvider.create(appModule)), gson));
        // authRetrofit is read only by the session service lambda given to the UserApi below.
        Provider<Retrofit> authRetrofit = DoubleCheck.provider(() -> appModule.createAuthRetrofit(baseUrl.get(),
                ProvidesBasicHttpClientFactory.create(appModule).get(), gson.get()));
        // The thread provider passed to every generated use-case factory in this group.
        Provider<PostExecutionThread> thread = ProvideLocalCacheFactory.create(appModule);
        // The UserApi is assembled by the generated factory, with the session service given as a
        // lambda over authRetrofit.
        Provider<com.norvavik.amedigital.api.UserApi> users = ProvideWalletFactory.create(serviceModule2,
                ProvideDeviceEntityFactory.create(serviceModule, appRetrofit),
                ProvideStatementEntityFactory.create(serviceModule, userRetrofit),
                () -> serviceModule.sessionService(authRetrofit.get()));
        // These services are not memoized: each get() builds a new one over userRetrofit.
        Provider<com.norvavik.amedigital.api.TransferPaymentApi> cashIn =
                () -> serviceModule2.provideCashInService(serviceModule.cashInService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.TransferByIdApi> cashOut =
                () -> serviceModule2.provideCashOutService(serviceModule.cashOutService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.BankAccountApi> banks =
                () -> serviceModule2.provideBankService(serviceModule.bankService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.CreditCardApi> vault =
                () -> serviceModule2.provideVaultService(serviceModule.vaultService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.CardApi> vba =
                () -> serviceModule2.provideVbaService(serviceModule.vbaService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.TransactionRulesApi> rules =
                () -> serviceModule2.provideTaxRulesService(serviceModule.taxRulesService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.BalanceTransactionApi> wallet =
                () -> serviceModule2.provideWalletService(serviceModule.walletService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.AddressApi> addresses =
                () -> serviceModule2.provideAddressService(serviceModule.addressService(userRetrofit.get()));

        // Here the use cases come from generated factories, which take the thread and repository
        // providers themselves.
        Provider<com.norvavik.amedigital.usecase.vault.GetCreditCards> creditCards =
                com.norvavik.amedigital.usecase.vault.GetCreditCardsFactory.create(thread, vault);
        // A shared user provider, used by the bank and bank-account view models.
        Provider<com.norvavik.amedigital.domain.user.GetUserUseCase> user =
                com.norvavik.amedigital.domain.user.GetUserUseCaseFactory.create(thread, users);
        // One state tax-rule provider serves both the bank cash-in and the bank cash-out screens.
        Provider<com.norvavik.amedigital.usecase.taxrule.GetStateTaxRules> cashOutRule =
                com.norvavik.amedigital.usecase.taxrule.GetStateTaxRulesFactory.create(thread, rules);

        // Cash in by card, by bank slip (and its PDF) and by bank deposit; cash out.
        bindViewModel(com.norvavik.amedigital.ui.cashin.CashInViewModel.class, com.norvavik.amedigital.ui.cashin.CashInViewModelFactory.create(
                com.norvavik.amedigital.cashin.usecase.CashInWithTransferUseCaseFactory.create(thread, cashIn), creditCards));
        // Bank slip cash-in only needs a value-based cash-in use case.
        bindViewModel(com.norvavik.amedigital.ui.cashinbillet.CashInBilletViewModel.class, com.norvavik.amedigital.ui.cashinbillet.CashInBilletViewModelFactory.create(
                com.norvavik.amedigital.cashin.usecase.CashInWithOnlyValueUseCaseFactory.create(thread, cashIn)));
        // The slip checkout downloads its file through the cash-in service.
        bindViewModel(com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutViewModel.class,
                com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutViewModelFactory.create(
                        com.norvavik.amedigital.cashin.usecase.DownloadFileUseCaseFactory.create(thread, cashIn)));
        // Bank deposit cash-in pairs an amount-based use case with the state rule.
        bindViewModel(com.norvavik.amedigital.ui.bank.BankCashInViewModel.class, com.norvavik.amedigital.ui.bank.BankCashInViewModelFactory.create(
                com.norvavik.amedigital.cashin.usecase.CashInWithAmountUseCaseFactory.create(thread, cashIn), cashOutRule));
        // Bank cash-out: the user, the state rule and the cash-out use case.
        bindViewModel(com.norvavik.amedigital.ui.bank.BankViewModel.class, com.norvavik.amedigital.ui.bank.BankViewModel_Factory.create(user, cashOutRule,
                com.norvavik.amedigital.cashout.usecase.CashOutWithAmountUseCaseFactory.create(thread, cashOut)));
        // The bank balance view model is bound separately from the other balance users.
        bindViewModel(com.norvavik.amedigital.ui.bank.BalanceViewModel.class, com.norvavik.amedigital.ui.bank.BalanceViewModelFactory.create(
                com.norvavik.amedigital.c.d.wallet.GetBalanceUseCaseFactory.create(thread, wallet)));
        // Statement details fetch one transaction through the wallet service.
        bindViewModel(com.norvavik.amedigital.ui.bank.StatementDetailViewModel.class, com.norvavik.amedigital.ui.bank.StatementDetailViewModelFactory.create(
                com.norvavik.amedigital.c.d.wallet.GetTransactionUseCaseFactory.create(thread, wallet)));
        // The user's bank account.
        bindViewModel(com.norvavik.amedigital.ui.bank.BankAccountViewModel.class, com.norvavik.amedigital.ui.bank.BankViewModelFactory.create(
                com.norvavik.amedigital.usecase.bank.GetBanksUseCaseFactory.create(thread, banks),
                com.norvavik.amedigital.usecase.bank.DeleteBankAccountUseCaseFactory.create(thread, banks),
                () -> new com.norvavik.amedigital.domain.usecase.bank.UpdateBankAccountUseCase(thread.get(), banks.get()),
                com.norvavik.amedigital.usecase.bank.GetBankAccountUseCaseFactory.create(thread, banks),
                com.norvavik.amedigital.usecase.bank.SaveBankAccountUseCaseFactory.create(thread, banks),
                user,
                com.norvavik.amedigital.usecase.bank.GetBankAccountTypesUseCaseFactory.create(thread, banks)));
        // Saved cards, the card form and card verification.
        bindViewModel(com.norvavik.amedigital.ui.main.cards.PaymentViewModel.class, com.norvavik.amedigital.ui.main.cards.PaymentViewModel_Factory.create(creditCards,
                com.norvavik.amedigital.usecase.address.GetAddressesUseCaseFactory.create(thread, addresses),
                com.norvavik.amedigital.c.d.vba.SaveCreditCardUseCaseFactory.create(thread, vba),
                com.norvavik.amedigital.c.d.vba.GetVbaMethodDataUseCaseFactory.create(thread, vba)));
        // The card form saves, loads and deletes through the vault service.
        bindViewModel(com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardViewModel.class,
                com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardViewModel_Factory.create(
                        com.norvavik.amedigital.usecase.vault.SaveCreditCardFactory.create(thread, vault),
                        com.norvavik.amedigital.usecase.vault.GetCreditCardFactory.create(thread, vault),
                        com.norvavik.amedigital.usecase.vault.DeleteCreditCardFactory.create(thread, vault)));
        // Card verification removes a verification or adds balance through the card service.
        bindViewModel(com.norvavik.amedigital.ui.verifiedbyame.VerifyCardViewModel.class, com.norvavik.amedigital.ui.verifiedbyame.VerifyCardViewModelFactory.create(
                com.norvavik.amedigital.c.d.vba.DeleteVbaUseCaseFactory.create(thread, vba),
                com.norvavik.amedigital.c.d.vba.AddVbaBalanceUseCaseFactory.create(thread, vba)));

        // The pages of the bio access photo hints get the base fragment's view-model factory.
        PaymentMembersInjector.Factory firstHint = instance -> fragment -> fragment.viewModelFactory = viewModelFactory;
        // Each hint injector reads this.viewModelFactory when it runs and sets only that field.
        PaymentSecondMembersInjector.Factory secondHint = instance -> fragment -> fragment.viewModelFactory = viewModelFactory;
        CaptureInjector.Builder thirdHint = instance -> fragment -> fragment.viewModelFactory = viewModelFactory;
        // Put in fragmentInjectors, where fragmentInjectorsByName finds them by class name.
        bindFragment(com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintFirstFragment.class, firstHint);
        bindFragment(com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintSecondFragment.class, secondHint);
        bindFragment(com.norvavik.amedigital.ui.bioaccess.photo.hints.PhotoHintThirdFragment.class, thirdHint);

        // The card selfie's preview sends the photo taken.
        Provider<com.norvavik.amedigital.repository.BioAccessService> bioAccess =
                () -> serviceModule2.provideBioAccessService(serviceModule.bioAccessService(userRetrofit.get()));
        // The preview's three send paths (selfie, card selfie and document) each build a bio
        // access service on get().
        bindViewModel(com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPreviewViewModel.class,
                com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPreviewViewModelFactory.create(
                        com.norvavik.amedigital.bioaccess.usecase.SendBioAccessSelfieUseCaseFactory.create(thread, bioAccess),
                        com.norvavik.amedigital.bioaccess.usecase.BioAccessVbaSelfieUseCaseFactory.create(thread, bioAccess),
                        com.norvavik.amedigital.bioaccess.usecase.SendBioAccessDocumentUseCaseFactory.create(thread, bioAccess)));

        // The screens' alerts and images.
        Provider<CustomAlertDialog> alert = CustomAlertDialog::new;
        // Picasso is memoized and wraps its own memoized secure client, separate from the one
        // inside userRetrofit.
        Provider<com.squareup.picasso.Picasso> picasso = DoubleCheck.provider(ProvidesPicassoFactory.create(appModule,
                DoubleCheck.provider(SecureHttpClientProvider.create(appModule))));
        // Created once and reused for every CashInActivity. It holds the dialog provider, which
        // gives a new dialog per get().
        com.norvavik.amedigital.ui.cashin.CashInActivityMembersInjector cashInMembers =
                new com.norvavik.amedigital.ui.cashin.CashInActivityMembersInjector(alert);
        bindActivity(com.norvavik.amedigital.ui.cashin.CashInActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            cashInMembers.injectMembers(activity);
        });
        // The slip checkout's members injector gets Picasso instead of a dialog.
        com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutActivityInjector slipMembers =
                new com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutActivityInjector(picasso);
        bindActivity(com.norvavik.amedigital.ui.cashinbilletcheckout.CashInBilletCheckoutActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            slipMembers.injectMembers(activity);
        });
        // The card form's members injector is likewise created once and reused.
        com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity_MembersInjector cardFormMembers =
                new com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity_MembersInjector(alert);
        bindActivity(com.norvavik.amedigital.ui.wallet.formcreditcard.FormCreditCardActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            cardFormMembers.injectMembers(activity);
        });
        // The photo preview's members injector gets the same dialog provider.
        com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPhotoPreviewActivityMembersInjector previewMembers =
                new com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPhotoPreviewActivityMembersInjector(alert);
        bindActivity(com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPhotoPreviewActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            previewMembers.injectMembers(activity);
        });
        // Each cash or card fragment gets the view-model factory first, then its own members
        // injector. All of them share the alert provider.
        bindCashFragment(com.norvavik.amedigital.ui.bank.RegisterBankFormFragment.class, new com.norvavik.amedigital.ui.bank.FragmentMembersInjector(alert));
        bindCashFragment(com.norvavik.amedigital.ui.bank.BankCashInFragment.class, new com.norvavik.amedigital.ui.bank.ModelFieldInjector(alert));
        bindCashFragment(com.norvavik.amedigital.ui.bank.BankCashoutFragment.class, new com.norvavik.amedigital.ui.bank.ActivityMembersInjector(alert));
        // A bound method reference: its BankBaseFragmentInjector is created once, here, and its
        // injectMembers is adapted to dagger.MembersInjector.
        bindCashFragment(com.norvavik.amedigital.ui.bank.BankCashInCheckoutFragment.class, new com.norvavik.amedigital.ui.bank.BankBaseFragmentInjector(alert)::injectMembers);
        // A second BankBaseFragmentInjector object, separate from the one above.
        bindCashFragment(com.norvavik.amedigital.ui.bank.BankCashOutCheckoutFragment.class, new com.norvavik.amedigital.ui.bank.BankBaseFragmentInjector(alert)::injectMembers);
        bindCashFragment(com.norvavik.amedigital.ui.main.cards.HomeWalletFragment.class, new com.norvavik.amedigital.ui.main.cards.HomeWalletFragmentMembersInjector(alert));
        bindCashFragment(com.norvavik.amedigital.ui.verifiedbyame.checkcard.CheckCardFragment.class, new com.norvavik.amedigital.ui.verifiedbyame.checkcard.CheckCardFragmentInjector(alert));
        bindCashFragment(com.norvavik.amedigital.ui.verifiedbyame.checkcard.VerifiedByAmeValidateFragment.class, new com.norvavik.amedigital.ui.verifiedbyame.checkcard.OtherFragmentInjector(alert));
    }

    /** A cash or card fragment gets the base fragment's view-model factory, then its own members. */
    private <T extends BaseFragment> void bindCashFragment(Class<T> type, dagger.MembersInjector<T> members) {
        // The injector ignores the factory's instance argument and works on the fragment it is
        // given.
        bindFragment(type, instance -> fragment -> {
            // Set before the members injector runs, so the fragment's own members are injected
            // after its base field.
            fragment.viewModelFactory = viewModelFactory;
            members.injectMembers(fragment);
        });
    }

    /**
     * Phone credits, transport card, ride vouchers, gift cards, home services.
     */
    private void bindRechargesAndVouchers() {
        // This group's own modules; nothing built here is shared with other groups.
        AppModule appModule = new AppModule();
        ServiceModule serviceModule = new ServiceModule();
        ServiceModule2 serviceModule2 = new ServiceModule2();
        Provider<Gson> gson = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
        Provider<String> baseUrl = StringProvider.create(appModule);
        // The services these screens call act for the signed-in user.
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(SecureHttpClientProvider.create(appModule)), gson));
        // appRetrofit is used only by the UserApi's user and session services below.
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(appModule::provideApiHttpClient), gson));
        // Every use case below takes its own thread.get().
        Provider<PostExecutionThread> thread = ProvideLocalCacheFactory.create(appModule);
        // No service in this group is memoized: each get() builds a new one over a memoized
        // Retrofit.
        Provider<com.norvavik.amedigital.api.BalanceTransactionApi> wallet =
                () -> serviceModule2.provideWalletService(serviceModule.walletService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.CreditCardApi> cards =
                () -> serviceModule2.provideVaultService(serviceModule.vaultService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.TransactionRulesApi> rules =
                () -> serviceModule2.provideTaxRulesService(serviceModule.taxRulesService(userRetrofit.get()));
        // Here the UserApi's session service runs over appRetrofit.
        Provider<com.norvavik.amedigital.api.UserApi> users = () -> serviceModule2.provideUserService(
                serviceModule.userService(appRetrofit.get()), serviceModule.userService2(userRetrofit.get()),
                serviceModule.sessionService(appRetrofit.get()));
        Provider<com.norvavik.amedigital.api.PhoneRechargeApi> recharges =
                () -> serviceModule2.provideMobileRechargeService(serviceModule.mobileRechargeService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.TransportCardApi> transport =
                () -> serviceModule2.provideTransportService(serviceModule.transportService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.CabifyApi> vouchers =
                () -> serviceModule2.provideCabifyService(serviceModule.cabifyService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.EgiftApi> giftCards =
                () -> serviceModule2.provideEgiftService(serviceModule.egiftService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.HelpieApi> homeServices =
                () -> serviceModule2.provideHelpieService(serviceModule.helpieService(userRetrofit.get()));
        // getBalance and getCards are shared providers. A view model built with new calls get() at
        // construction, so it takes a fresh use case each time.
        Provider<com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase> getBalance =
                () -> new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get());
        Provider<com.norvavik.amedigital.usecase.vault.GetCreditCards> getCards =
                () -> new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), cards.get());
        Provider<com.norvavik.amedigital.api.AddressApi> addresses =
                () -> serviceModule2.provideAddressService(serviceModule.addressService(userRetrofit.get()));

        // Phone credits: the activity's balance and the form's carriers and customer share one view model.
        bindViewModel(com.norvavik.amedigital.ui.phonecredits.PhoneCreditsViewModel.class,
                () -> new com.norvavik.amedigital.ui.phonecredits.PhoneCreditsViewModel(getBalance.get(),
                        new com.norvavik.amedigital.usecase.recharge.GetCarriersUseCase(thread.get(), recharges.get()),
                        new com.norvavik.amedigital.domain.user.GetUserUseCase(thread.get(), users.get())));
        // The recharge values and the recharge itself reach the view model through providers, via
        // the generated factory.
        bindViewModel(com.norvavik.amedigital.ui.phonecredits.RechargeViewModel.class,
                com.norvavik.amedigital.ui.phonecredits.RechargeViewModelFactory.create(
                        () -> new com.norvavik.amedigital.usecase.recharge.RechargeUseCase(thread.get(), recharges.get()),
                        () -> new com.norvavik.amedigital.usecase.recharge.GetRechargeValuesUseCase(thread.get(), recharges.get())));

        // Transport card
        bindViewModel(com.norvavik.amedigital.ui.transportcard.cities.CitiesViewModel.class,
                () -> new com.norvavik.amedigital.ui.transportcard.cities.CitiesViewModel(
                        new com.norvavik.amedigital.usecase.transport.GetCitiesUseCase(thread.get(), transport.get())));
        // The card input screen loads product groups for the chosen card.
        bindViewModel(com.norvavik.amedigital.ui.transportcard.cardinput.TransportDataUserViewModel.class,
                () -> new com.norvavik.amedigital.ui.transportcard.cardinput.TransportDataUserViewModel(
                        new com.norvavik.amedigital.usecase.transport.GetProductGroupsUseCase(thread.get(), transport.get())));
        // Transport payment: cards, the payment use case, balance and the tax-rule list.
        bindViewModel(com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardViewModel.class,
                () -> new com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardViewModel(getCards.get(),
                        new com.norvavik.amedigital.usecase.transport.GetPaymentUseCase(thread.get(), transport.get()),
                        getBalance.get(),
                        new com.norvavik.amedigital.usecase.taxrule.GetTaxRulesList(thread.get(), rules.get())));

        // Ride vouchers
        bindViewModel(com.norvavik.amedigital.ui.cabify.CabifyViewModel.class,
                com.norvavik.amedigital.ui.cabify.CabifyViewModelFactory.create(getBalance,
                        () -> new com.norvavik.amedigital.usecase.taxrule.GetCityTaxRules(thread.get(), rules.get())));
        // The voucher list has its own view model over the voucher service.
        bindViewModel(com.norvavik.amedigital.ui.cabify.vouchers.VouchersViewModel.class,
                () -> new com.norvavik.amedigital.ui.cabify.vouchers.VouchersViewModel(
                        new com.norvavik.amedigital.cabify.usecase.GetCabifyVouchersUseCase(thread.get(), vouchers.get())));
        // Voucher payment uses GetCityTaxRules, the same rule as the voucher screen, built anew
        // per view model.
        bindViewModel(com.norvavik.amedigital.ui.cabify.payvoucher.CabifyVoucherViewModel.class,
                () -> new com.norvavik.amedigital.ui.cabify.payvoucher.CabifyVoucherViewModel(getCards.get(), getBalance.get(),
                        new com.norvavik.amedigital.cabify.usecase.CreateCabifyPaymentUseCase(thread.get(), vouchers.get()),
                        new com.norvavik.amedigital.usecase.taxrule.GetCityTaxRules(thread.get(), rules.get())));
        // The terms screen reads one voucher through a provider.
        bindViewModel(com.norvavik.amedigital.ui.cabify.terms.CabifyTermsViewModel.class,
                com.norvavik.amedigital.ui.cabify.terms.CabifyTermsViewModelFactory.create(
                        () -> new com.norvavik.amedigital.cabify.usecase.GetCabifyVoucherUseCase(thread.get(), vouchers.get())));
        // The instructions screen reads the voucher details.
        bindViewModel(com.norvavik.amedigital.ui.cabify.instructions.CabifyInstructionsViewModel.class,
                () -> new com.norvavik.amedigital.ui.cabify.instructions.CabifyInstructionsViewModel(
                        new com.norvavik.amedigital.cabify.usecase.GetCabifyDetailsUseCase(thread.get(), vouchers.get())));

        // Gift cards
        bindViewModel(com.norvavik.amedigital.ui.egift.EgiftViewModel.class,
                com.norvavik.amedigital.ui.egift.EgiftFragmentFactory.create(getBalance,
                        () -> new com.norvavik.amedigital.usecase.taxrule.GetCountyTaxRules(thread.get(), rules.get())));
        // Gift card categories and products each get their own view model.
        bindViewModel(com.norvavik.amedigital.ui.egift.categories.EgiftCategoryViewModel.class,
                () -> new com.norvavik.amedigital.ui.egift.categories.EgiftCategoryViewModel(
                        new com.norvavik.amedigital.domain.usecase.egift.GetEgiftCategoriesUseCase(thread.get(), giftCards.get())));
        bindViewModel(com.norvavik.amedigital.ui.egift.products.ProductsViewModel.class,
                () -> new com.norvavik.amedigital.ui.egift.products.ProductsViewModel(
                        new com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductListUseCase(thread.get(), giftCards.get())));
        // Gift card payment uses county tax rules, as the gift card screen does, and reads the
        // chosen product.
        bindViewModel(com.norvavik.amedigital.ui.egift.pay.PayEgiftViewModel.class,
                () -> new com.norvavik.amedigital.ui.egift.pay.PayEgiftViewModel(getCards.get(), getBalance.get(),
                        new com.norvavik.amedigital.domain.usecase.egift.PayEgiftUseCase(thread.get(), giftCards.get()),
                        new com.norvavik.amedigital.usecase.taxrule.GetCountyTaxRules(thread.get(), rules.get()),
                        new com.norvavik.amedigital.domain.usecase.egift.GetEgiftProductUseCase(thread.get(), giftCards.get())));

        // Home services
        bindViewModel(com.norvavik.amedigital.ui.helpie.HelpieViewModel.class,
                com.norvavik.amedigital.ui.helpie.HelpieViewModelFactory.create(getBalance,
                        () -> new com.norvavik.amedigital.usecase.taxrule.GetMunicipalTaxRules(thread.get(), rules.get())));
        // The home-service schedule lists the user's saved addresses.
        bindViewModel(com.norvavik.amedigital.ui.helpie.schedule.AddressListViewModel.class,
                com.norvavik.amedigital.ui.helpie.schedule.AddressListViewModelFactory.create(
                        () -> new com.norvavik.amedigital.usecase.address.GetAddressesUseCase(thread.get(), addresses.get())));
        // GetAddressByZipcodeUseCase takes the repository before the thread, the reverse of the
        // other use cases here.
        bindViewModel(com.norvavik.amedigital.ui.helpie.address.ZipCodeViewModel.class,
                com.norvavik.amedigital.ui.helpie.address.ZipCodeViewModelFactory.create(
                        () -> new com.norvavik.amedigital.usecase.address.GetAddressByZipcodeUseCase(addresses.get(), thread.get())));
        // Skills are listed through the home-service service.
        bindViewModel(com.norvavik.amedigital.ui.helpie.skills.SkillListViewModel.class,
                () -> new com.norvavik.amedigital.ui.helpie.skills.SkillListViewModel(
                        new com.norvavik.amedigital.usecase.helpie.GetHelpieSkills(thread.get(), homeServices.get())));
        // Home-service payment uses municipal tax rules, as the home-service screen does.
        bindViewModel(com.norvavik.amedigital.ui.helpie.pay.PayHelpieViewModel.class,
                () -> new com.norvavik.amedigital.ui.helpie.pay.PayHelpieViewModel(getBalance.get(), getCards.get(),
                        new com.norvavik.amedigital.usecase.taxrule.GetMunicipalTaxRules(thread.get(), rules.get()),
                        new com.norvavik.amedigital.usecase.helpie.HelpiePaymentUseCase(thread.get(), homeServices.get())));
        // Hands both injector maps, the base step and the factory to
        // RechargesAndVouchersInjectors.bind.
        RechargesAndVouchersInjectors.bind(activityInjectors, fragmentInjectors, this::injectBaseMembers, viewModelFactory);
    }

    /**
     * Bus and event tickets, loans, online stores.
     */
    private void bindTicketsAndLoans() {
        // This group's own modules and Retrofits.
        AppModule appModule = new AppModule();
        ServiceModule serviceModule = new ServiceModule();
        ServiceModule2 serviceModule2 = new ServiceModule2();
        Provider<Gson> gson = DoubleCheck.provider(ProvideGsonFactory.create(appModule));
        Provider<String> baseUrl = StringProvider.create(appModule);
        // The services these screens call act for the signed-in user.
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(SecureHttpClientProvider.create(appModule)), gson));
        // appRetrofit backs only the UserApi's user and session services.
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(RetrofitProvider.create(appModule, baseUrl,
                DoubleCheck.provider(appModule::provideApiHttpClient), gson));
        // Every use case in the group takes its own thread.get().
        Provider<PostExecutionThread> thread = ProvideLocalCacheFactory.create(appModule);
        // Loans, event tickets and bus tickets each get one memoized repository, shared by all
        // their use cases. The other services are rebuilt per get().
        Provider<com.norvavik.amedigital.repository.LoanRepository> loans =
                DoubleCheck.provider(() -> serviceModule2.provideLoanService(serviceModule.loanService(userRetrofit.get())));
        Provider<com.norvavik.amedigital.api.IngresseApi> events =
                DoubleCheck.provider(() -> serviceModule2.provideIngresseService(serviceModule.ingresseService(userRetrofit.get())));
        Provider<com.norvavik.amedigital.api.ClickBusApi> buses =
                DoubleCheck.provider(() -> serviceModule2.provideServiceAdapter(serviceModule.clickBusService(userRetrofit.get())));
        // Bank and address services feed the loan form only.
        Provider<com.norvavik.amedigital.api.BankAccountApi> banks =
                () -> serviceModule2.provideBankService(serviceModule.bankService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.AddressApi> addresses =
                () -> serviceModule2.provideAddressService(serviceModule.addressService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.CreditCardApi> cards =
                () -> serviceModule2.provideVaultService(serviceModule.vaultService(userRetrofit.get()));
        Provider<com.norvavik.amedigital.api.BalanceTransactionApi> wallet =
                () -> serviceModule2.provideWalletService(serviceModule.walletService(userRetrofit.get()));
        // Here the UserApi's session service runs over appRetrofit.
        Provider<com.norvavik.amedigital.api.UserApi> users = () -> serviceModule2.provideUserService(
                serviceModule.userService(appRetrofit.get()), serviceModule.userService2(userRetrofit.get()),
                serviceModule.sessionService(appRetrofit.get()));

        // Loans
        bindViewModel(com.norvavik.amedigital.ui.loan.form.LoanViewModel.class,
                com.norvavik.amedigital.ui.loan.form.LoanViewModelFactory.create(
                        () -> new com.norvavik.amedigital.loan.usecase.GetOccupationsUseCase(thread.get(), loans.get()),
                        () -> new com.norvavik.amedigital.usecase.bank.GetBankAccountUseCase(thread.get(), banks.get()),
                        () -> new com.norvavik.amedigital.usecase.bank.GetBanksUseCase(thread.get(), banks.get()),
                        () -> new com.norvavik.amedigital.usecase.address.GetAddressesUseCase(thread.get(), addresses.get()),
                        () -> new com.norvavik.amedigital.loan.usecase.GetLoanAvailableValueUseCase(thread.get(), loans.get())));
        // The offer screen's LoanViewModel is a different class from the form's, so both keys
        // coexist in the map.
        bindViewModel(com.norvavik.amedigital.ui.loan.offer.LoanViewModel.class,
                () -> new com.norvavik.amedigital.ui.loan.offer.LoanViewModel(
                        new com.norvavik.amedigital.loan.usecase.SimulateLoanUseCase(thread.get(), loans.get()),
                        new com.norvavik.amedigital.loan.usecase.SubmitLoanUseCase(thread.get(), loans.get())));
        // Loan checkout gets the offer, its confirmation, the agreement, the payment method and
        // the user, by position.
        bindViewModel(com.norvavik.amedigital.ui.loan.loancheckout.CheckoutViewModel.class,
                com.norvavik.amedigital.ui.loan.loancheckout.CheckoutViewModelFactory.create(
                        () -> new com.norvavik.amedigital.loan.usecase.GetLoanOfferedUseCase(thread.get(), loans.get()),
                        () -> new com.norvavik.amedigital.loan.usecase.ConfirmLoanUseCase(thread.get(), loans.get()),
                        () -> new com.norvavik.amedigital.loan.usecase.GetLoanAgreementUseCase(thread.get(), loans.get()),
                        () -> new com.norvavik.amedigital.loan.usecase.GetLoanPaymentMethodUseCase(thread.get(), loans.get()),
                        () -> new com.norvavik.amedigital.domain.user.GetUserUseCase(thread.get(), users.get())));
        // The SMS step can cancel the loan.
        bindViewModel(com.norvavik.amedigital.ui.loan.loansmsverify.LoanSmsViewModel.class,
                com.norvavik.amedigital.ui.loan.loansmsverify.LoanSmsViewModelFactory.create(
                        () -> new com.norvavik.amedigital.loan.usecase.CancelLoanUseCase(thread.get(), loans.get())));
        // This alert provider serves the loan SMS screen and is also passed to
        // TicketsAndLoansScreens.
        Provider<CustomAlertDialog> ticketsAlert = CustomAlertDialogFactory.create(new ProvidersModule());
        // Base fields first, then the SMS screen's own members from a new injector per injection.
        bindActivity(com.norvavik.amedigital.ui.loan.loansmsverify.LoanSmsVerifyActivity.class, instance -> activity -> {
            injectBaseMembers(activity);
            new com.norvavik.amedigital.ui.loan.loansmsverify.LoanSmsVerifyActivityInjector(ticketsAlert).injectMembers(activity);
        });

        // Event tickets
        bindViewModel(com.norvavik.amedigital.ui.ingresse.posters.EventPostersViewModel.class,
                com.norvavik.amedigital.ui.ingresse.posters.EventPostersViewModelFactory.create(
                        () -> new com.norvavik.amedigital.loan.presentation.GetTicketEvents(thread.get(), events.get()),
                        () -> new com.norvavik.amedigital.loan.presentation.GetEventRules(thread.get(), events.get())));
        // Event detail and ticket selection each read through the one memoized event repository.
        bindViewModel(com.norvavik.amedigital.ui.ingresse.detail.IngresseDetailViewModel.class,
                com.norvavik.amedigital.ui.ingresse.detail.IngresseDetailViewModelFactory.create(
                        () -> new com.norvavik.amedigital.loan.presentation.GetIngresseEvent(thread.get(), events.get())));
        bindViewModel(com.norvavik.amedigital.ui.ingresse.selection.IngresseSelectionViewModel.class,
                com.norvavik.amedigital.ui.ingresse.selection.IngresseSelectionViewModelFactory.create(
                        () -> new com.norvavik.amedigital.loan.presentation.GetIngresseTicket(thread.get(), events.get())));
        // The tax-rule service for ticket payments: event tickets use district rules, bus tickets
        // federal rules.
        Provider<com.norvavik.amedigital.api.TransactionRulesApi> rules =
                () -> serviceModule2.provideTaxRulesService(serviceModule.taxRulesService(userRetrofit.get()));
        // Event payment: cards, balance, the payment use case and district tax rules.
        bindViewModel(com.norvavik.amedigital.ui.ingresse.pay.PayIngresseViewModel.class,
                com.norvavik.amedigital.ui.ingresse.pay.PayIngresseViewModel_Factory.create(
                        () -> new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), cards.get()),
                        () -> new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get()),
                        () -> new com.norvavik.amedigital.loan.presentation.IngressePaymentUseCase(thread.get(), events.get()),
                        () -> new com.norvavik.amedigital.usecase.taxrule.GetDistrictTaxRules(thread.get(), rules.get())));
        // The calendar lists the user's purchased events.
        bindViewModel(com.norvavik.amedigital.ui.ingresse.calendar.eventstickets.CalendarEventsViewModel.class,
                () -> new com.norvavik.amedigital.ui.ingresse.calendar.eventstickets.CalendarEventsViewModel(
                        new com.norvavik.amedigital.loan.presentation.GetPurchasedEvents(thread.get(), events.get())));

        // Bus tickets
        bindViewModel(com.norvavik.amedigital.ui.clickbus.ClickBusViewModel.class,
                com.norvavik.amedigital.ui.clickbus.ClickBusViewModelFactory.create(
                        () -> new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get()),
                        () -> new com.norvavik.amedigital.clickbus.usecase.GetRulesUseCase(thread.get(), buses.get()),
                        () -> new com.norvavik.amedigital.clickbus.usecase.BlockSeatsUseCase(thread.get(), buses.get()),
                        () -> new com.norvavik.amedigital.clickbus.usecase.ReserveSeatsUseCase(thread.get(), buses.get()),
                        () -> new com.norvavik.amedigital.usecase.taxrule.GetFederalTaxRules(thread.get(), rules.get())));
        // Bus place search, trip search and trip detail each use the memoized bus repository.
        bindViewModel(com.norvavik.amedigital.ui.clickbus.form.ClickBusPlacesViewModel.class,
                com.norvavik.amedigital.ui.clickbus.form.ClickBusPlacesViewModelFactory.create(
                        () -> new com.norvavik.amedigital.clickbus.usecase.SearchPlacesUseCase(thread.get(), buses.get())));
        bindViewModel(com.norvavik.amedigital.ui.clickbus.trips.TripsViewModel.class,
                com.norvavik.amedigital.ui.clickbus.trips.TripsViewModelFactory.create(
                        () -> new com.norvavik.amedigital.clickbus.usecase.SearchTripsUseCase(thread.get(), buses.get())));
        bindViewModel(com.norvavik.amedigital.ui.clickbus.seat.TripDetailViewModel.class,
                com.norvavik.amedigital.ui.clickbus.seat.TripDetailViewModelFactory.create(
                        () -> new com.norvavik.amedigital.clickbus.usecase.GetTripDetailUseCase(thread.get(), buses.get())));
        // Bus payment needs only cards, balance and the payment itself.
        bindViewModel(com.norvavik.amedigital.ui.clickbus.pay.PayClickBusViewModel.class,
                com.norvavik.amedigital.ui.clickbus.pay.PayClickBusViewModel_Factory.create(
                        () -> new com.norvavik.amedigital.usecase.vault.GetCreditCards(thread.get(), cards.get()),
                        () -> new com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase(thread.get(), wallet.get()),
                        () -> new com.norvavik.amedigital.clickbus.usecase.MakePaymentUseCase(thread.get(), buses.get())));
        // An anonymous class is needed: Binder has two methods, both generic, and a lambda can
        // implement neither a two-method interface nor a generic method.
        TicketsAndLoansScreens.bind(new TicketsAndLoansScreens.Binder() {
            @Override
            public <T extends Activity> void activity(Class<T> type, AndroidInjector.Factory<T> factory) {
                // Forwards to the private bindActivity, so the helper writes into
                // activityInjectors just as the bind methods do.
                bindActivity(type, factory);
            }

            @Override
            public <T extends Fragment> void fragment(Class<T> type, AndroidInjector.Factory<T> factory) {
                // Forwards to the private bindFragment; entries land in fragmentInjectors and are
                // found by name.
                bindFragment(type, factory);
            }
        }, this::injectBaseMembers, viewModelFactory, ticketsAlert);
    }

    /**
     * My account, help, chat, notifications, stores map.
     */
    private void bindAccountAndHelp() {
        // This group's own modules; every provider built from them below is memoized.
        AppModule appModule = new AppModule();
        ServiceModule services = new ServiceModule();
        ServiceModule2 repositories = new ServiceModule2();
        // Memoized, so one Gson serves all five Retrofits of this group.
        Provider<Gson> gson = DoubleCheck.provider(appModule::provideGson);
        // The account's calls go out with the user's token (the secure client); the session's own
        // calls with the basic client; the partner-stores locator to the store host AppModule names.
        Provider<Retrofit> appRetrofit = DoubleCheck.provider(() -> appModule.createDefaultRetrofit(
                appModule.getBaseUrl(), appModule.provideApiHttpClient(), gson.get()));
        // userRetrofit and plusRetrofit each call provideSecureHttpClient() separately when they
        // are first built.
        Provider<Retrofit> userRetrofit = DoubleCheck.provider(() -> appModule.createDefaultRetrofit(
                appModule.getBaseUrl(), appModule.provideSecureHttpClient(), gson.get()));
        // authRetrofit pairs createAuthRetrofit with the basic client; only the UserApi's session
        // service uses it.
        Provider<Retrofit> authRetrofit = DoubleCheck.provider(() -> appModule.createAuthRetrofit(
                appModule.getBaseUrl(), appModule.provideBasicHttpClient(), gson.get()));
        // plusRetrofit takes its base URL from getPlusBaseUrl().
        Provider<Retrofit> plusRetrofit = DoubleCheck.provider(() -> appModule.createPlusRetrofit(
                appModule.getPlusBaseUrl(), appModule.provideSecureHttpClient(), gson.get()));
        // The store locator's Retrofit is built with the first store's URL and builder, and the
        // basic client.
        Provider<Retrofit> storeRetrofit = DoubleCheck.provider(() -> appModule.createStoreOneRetrofit(
                appModule.getStoreOneUrl(), appModule.provideBasicHttpClient(), gson.get()));
        // Memoized, so every use case in this group shares one thread.
        Provider<PostExecutionThread> thread = DoubleCheck.provider(appModule::provideLocalCache);

        // Each repository here is memoized, so every screen of the group shares one instance of
        // it.
        Provider<com.norvavik.amedigital.api.UserApi> userRepository = DoubleCheck.provider(() -> repositories.provideUserService(
                services.userService(appRetrofit.get()), services.userService2(userRetrofit.get()), services.sessionService(authRetrofit.get())));
        Provider<AuthRepository> authRepository = DoubleCheck.provider(() -> repositories.provideAuthenticationService(
                services.authenticationService(appRetrofit.get()), services.authenticationService2(userRetrofit.get())));
        Provider<com.norvavik.amedigital.api.AddressApi> addressRepository = DoubleCheck.provider(() ->
                repositories.provideAddressService(services.addressService(userRetrofit.get())));
        Provider<com.norvavik.amedigital.api.QrCodeApi> sellerRepository = DoubleCheck.provider(() ->
                repositories.provideSellerService(services.sellerService(userRetrofit.get()), services.sellerService2(plusRetrofit.get())));
        Provider<com.norvavik.amedigital.api.TransactionRulesApi> rulesRepository = DoubleCheck.provider(() ->
                repositories.provideTaxRulesService(services.taxRulesService(userRetrofit.get())));
        Provider<com.norvavik.amedigital.repository.BioAccessRepository> bioAccessRepository = DoubleCheck.provider(() ->
                repositories.provideBioAccessService(services.bioAccessService(userRetrofit.get())));
        Provider<com.norvavik.amedigital.api.ChatApi> chatRepository = DoubleCheck.provider(() ->
                repositories.provideChatService(services.chatService(userRetrofit.get())));
        // The help center opens before any login too (the welcome screen's help), so its calls go
        // out with the app's token.
        Provider<com.norvavik.amedigital.api.FaqApi> faqRepository = DoubleCheck.provider(() ->
                repositories.provideEmailFaqService(services.emailFaqService(appRetrofit.get())));
        // The store locator runs over storeRetrofit.
        Provider<com.norvavik.amedigital.api.StoreLocatorApi> storeRepository = DoubleCheck.provider(() ->
                repositories.provideStoreService(services.storeService(storeRetrofit.get())));
        // Not memoized: each get() builds a new GetUserUseCase over the shared UserApi.
        Provider<com.norvavik.amedigital.domain.user.GetUserUseCase> getUser = () ->
                new com.norvavik.amedigital.domain.user.GetUserUseCase(thread.get(), userRepository.get());

        // My account
        bindViewModel(com.norvavik.amedigital.ui.myaccount.personaldata.PersonalDataViewModel.class,
                com.norvavik.amedigital.ui.myaccount.personaldata.PersonalDataViewModelFactory.create(getUser));
        // Updating the email, and the login-portal QR scan below, go through the UserApi.
        bindViewModel(com.norvavik.amedigital.ui.myaccount.updateemail.UpdateEmailViewModel.class, () ->
                new com.norvavik.amedigital.ui.myaccount.updateemail.UpdateEmailViewModel(
                        new com.norvavik.amedigital.domain.user.UpdateEmailUseCase(thread.get(), userRepository.get())));
        bindViewModel(com.norvavik.amedigital.ui.myaccount.loginportal.ScanLoginPortalViewModel.class, () ->
                new com.norvavik.amedigital.ui.myaccount.loginportal.ScanLoginPortalViewModel(
                        new com.norvavik.amedigital.domain.user.ProcessQrCodeUseCase(thread.get(), userRepository.get())));
        // Changing the password needs only the auth repository.
        bindViewModel(com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordViewModel.class,
                com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordViewModelFactory.create(authRepository));
        // The nickname is updated through the seller repository.
        bindViewModel(com.norvavik.amedigital.ui.myaccount.nickname.NicknameViewModel.class,
                com.norvavik.amedigital.ui.myaccount.nickname.NicknameViewModelFactory.create(() ->
                        new com.norvavik.amedigital.seller.UpdateNicknameUseCase(thread.get(), sellerRepository.get())));
        // DeleteAddressUseCase, like GetAddressByZipcodeUseCase below, takes the repository before
        // the thread.
        bindViewModel(com.norvavik.amedigital.ui.myaccount.address.list.AddressListViewModel.class,
                com.norvavik.amedigital.ui.myaccount.address.list.AddressListViewModel_Factory.create(
                        () -> new com.norvavik.amedigital.usecase.address.GetAddressesUseCase(thread.get(), addressRepository.get()),
                        () -> new com.norvavik.amedigital.usecase.address.DeleteAddressUseCase(addressRepository.get(), thread.get())));
        bindViewModel(com.norvavik.amedigital.ui.myaccount.address.form.AddressFormViewModel.class,
                com.norvavik.amedigital.ui.myaccount.address.form.AddressFormViewModelFactory.create(
                        () -> new com.norvavik.amedigital.domain.usecase.address.UpdateAddressUseCase(thread.get(), addressRepository.get()),
                        () -> new com.norvavik.amedigital.usecase.address.SaveAddressUseCase(thread.get(), addressRepository.get()),
                        () -> new com.norvavik.amedigital.usecase.address.GetAddressByZipcodeUseCase(addressRepository.get(), thread.get())));
        // The plan data screen reads the plus-plan tax rules.
        bindViewModel(com.norvavik.amedigital.ui.myaccount.plandata.PlanAccountDataViewModel.class,
                com.norvavik.amedigital.ui.myaccount.plandata.PlanAccountDataViewModelFactory.create(() ->
                        new com.norvavik.amedigital.usecase.taxrule.GetTaxRulesAmePlus(thread.get(), rulesRepository.get())));
        // Becoming a plus member uses a user lookup, bio access approval and the UserApi provider
        // itself.
        bindViewModel(com.norvavik.amedigital.ui.myaccount.ameplus.BecomeAmePlusViewModel.class,
                com.norvavik.amedigital.ui.myaccount.ameplus.BecomeAmePlusViewModelFactory.create(
                        () -> new com.norvavik.amedigital.domain.user.FindUserUseCase(thread.get(), userRepository.get()),
                        () -> new com.norvavik.amedigital.bioaccess.usecase.GetBioAccessApprovalUseCase(thread.get(), bioAccessRepository.get()),
                        userRepository));
        // Bio access processing also receives the UserApi provider directly.
        bindViewModel(com.norvavik.amedigital.ui.myaccount.ameplus.BioAccessViewModel.class,
                com.norvavik.amedigital.ui.myaccount.ameplus.BioAccessViewModelFactory.create(
                        () -> new com.norvavik.amedigital.bioaccess.usecase.ProcessBioAccessUseCase(thread.get(), bioAccessRepository.get()),
                        userRepository));

        // Help, chat, stores map
        bindViewModel(com.norvavik.amedigital.ui.contact.ContactViewModel.class,
                com.norvavik.amedigital.ui.contact.ContactViewModelFactory.create(
                        () -> new com.norvavik.amedigital.usecase.chat.IsChatOpenUseCase(chatRepository.get()),
                        () -> new com.norvavik.amedigital.usecase.chat.GetBadgesUseCase(thread.get(), chatRepository.get()),
                        getUser));
        // Five FAQ use cases, all over the one FAQ repository built on appRetrofit.
        bindViewModel(com.norvavik.amedigital.ui.faq.viewmodel.FaqViewModel.class,
                com.norvavik.amedigital.ui.faq.viewmodel.FaqViewModelFactory.create(
                        () -> new com.norvavik.amedigital.domain.faq.GetClassificationSubjects(thread.get(), faqRepository.get()),
                        () -> new com.norvavik.amedigital.domain.faq.GetSubjectDetail(thread.get(), faqRepository.get()),
                        () -> new com.norvavik.amedigital.domain.faq.SendFaqEmail(thread.get(), faqRepository.get()),
                        () -> new com.norvavik.amedigital.domain.faq.GetChatMetrics(thread.get(), faqRepository.get()),
                        () -> new com.norvavik.amedigital.domain.faq.GetClassifications(thread.get(), faqRepository.get())));
        // The chat sends text and files, reopens and loads chats over the one chat repository.
        bindViewModel(com.norvavik.amedigital.ui.chat.list.ChatViewModel.class,
                com.norvavik.amedigital.ui.chat.list.ChatViewModel_Factory.create(
                        () -> new com.norvavik.amedigital.usecase.chat.SendMessageUseCase(thread.get(), chatRepository.get()),
                        () -> new com.norvavik.amedigital.usecase.chat.SendMessageWithFileUseCase(thread.get(), chatRepository.get()),
                        () -> new com.norvavik.amedigital.usecase.chat.ReopenChatUseCase(thread.get(), chatRepository.get()),
                        () -> new com.norvavik.amedigital.usecase.chat.GetChatUseCase(thread.get(), chatRepository.get())));
        // Nearby stores come from the store locator repository.
        bindViewModel(com.norvavik.amedigital.ui.storesmap.StoresViewModel.class,
                com.norvavik.amedigital.ui.storesmap.StoresViewModelFactory.create(() ->
                        new com.norvavik.amedigital.usecase.store.GetNearbyStores(thread.get(), storeRepository.get())));
        // Picasso here is memoized with its own memoized secure client. The account and help
        // screens' activity and fragment bindings are then registered by AccountAndHelpInjectors.
        AccountAndHelpInjectors.bind(activityInjectors, fragmentInjectors, this::injectBaseMembers, viewModelFactory,
                DoubleCheck.provider(ProvidesPicassoFactory.create(appModule, DoubleCheck.provider(SecureHttpClientProvider.create(appModule)))));
    }

    /**
     * Registers the injector factory of one activity class, as Dagger's generated map binding does.
     */
    private <T extends Activity> void bindActivity(Class<T> type, AndroidInjector.Factory<T> factory) {
        // The provider returns the same factory on every get(). A second put for the same class
        // replaces the first, so the last bind method to register a class wins.
        activityInjectors.put(type, () -> factory);
    }

    /**
     * The fragment counterpart of bindActivity; lookups reach these entries through the by-name
     * scan in fragmentInjectorsByName.
     */
    private <T extends Fragment> void bindFragment(Class<T> type, AndroidInjector.Factory<T> factory) {
        fragmentInjectors.put(type, () -> factory);
    }

    /**
     * Called by every bind method; the caller's provider decides whether each request gets a new
     * view model or a shared one.
     */
    private <T extends ViewModel> void bindViewModel(Class<T> type, Provider<? extends T> provider) {
        // provider::get adapts Provider<? extends T> to Provider<ViewModel>, and every request for
        // the class still goes through the original provider. A repeated class replaces the
        // earlier provider.
        viewModels.put(type, provider::get);
    }
}
