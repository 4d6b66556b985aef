/*
 * Registers the sign-up activities and two sign-up fragments in the caller's AndroidInjector maps.
 * Each entry in bind is a pair of nested lambdas cast to a builder type and a subcomponent type.
 * The outer lambda ignores the instance and returns the inner one, which injects the screen.
 * Activities get the caller's baseMembers consumer first, then, for most, a members injector built
 * from the shared CustomAlertDialog provider. Fragments get the view-model factory first, then
 * their members injector, and activity() and fragment() only put a Provider that returns the given
 * factory.
 */
package com.norvavik.amedigital.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.base.BaseFragmentMembersInjector;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ui.signup.form1.SignUpForm1Activity;
import com.norvavik.amedigital.ui.signup.form1.SignUpForm1MembersInjector;
import com.norvavik.amedigital.ui.signup.form2.SignUpForm2Activity;
import com.norvavik.amedigital.ui.signup.form3.ActivityDialogInjector;
import com.norvavik.amedigital.ui.signup.form3.SignUpForm3Activity;
import com.norvavik.amedigital.ui.signup.form4.SignUpForm4Activity;
import com.norvavik.amedigital.ui.signup.form4.SignUpForm4Activity_MembersInjector;
import com.norvavik.amedigital.ui.signup.form5.SignUpForm5Activity;
import com.norvavik.amedigital.ui.signup.form6.SignUpFormDocumentActivity;
import com.norvavik.amedigital.ui.signup.form7.SignUpFormPictureActivity;
import com.norvavik.amedigital.ui.signup.formintro.IntroMembersInjector;
import com.norvavik.amedigital.ui.signup.formintro.SignUpIntroActivity;
import com.norvavik.amedigital.ui.signup.oauth.confirmation.FragmentMembersInjector;
import com.norvavik.amedigital.ui.signup.oauth.confirmation.SignUpOAuthConfirmationFragment;
import com.norvavik.amedigital.ui.signup.oauth.data.CellActivityInjector;
import com.norvavik.amedigital.ui.signup.oauth.data.PhoneFormFragment;
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpActivity;
import com.norvavik.amedigital.ui.signup.successsignup.SuccessSignUpMembersInjector;

import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * The sign-up screens' injectors, registered as Dagger's generated map bindings would: each
 * activity gets its base members and the alert dialog its members injector asks for, and the
 * partner sign-up fragments get the view-model factory and the alert dialog. AppComponent.bindSignUp
 * hands its maps here, after binding the partner sign-up's code screens itself.
 */
final class SignUpScreenInjectors {

    private SignUpScreenInjectors() {
    }

    static void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities,
                     Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments,
                     Consumer<Activity> baseMembers, ViewModelProvider.Factory viewModelFactory) {
        // Each get() on this provider builds a new dialog, so screens that draw from it never
        // share one.
        Provider<CustomAlertDialog> alert = CustomAlertDialog::new;
        // The outer cast gives the lambda its builder type, and the inner cast must name a type
        // that the builder's method can return.
        activity(activities, SignUpIntroActivity.class, (SignUpIntroActivitySubcomponent.Builder) instance -> (SignUpIntroActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            // The members injector is created per injection and receives the provider, not a
            // dialog.
            new IntroMembersInjector(alert).injectMembers(activity);
        });
        activity(activities, SignUpForm1Activity.class, (SignUpForm1ActivitySubcomponent.Builder) instance -> (SignUpForm1ActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            new SignUpForm1MembersInjector(alert).injectMembers(activity);
        });
        // This form and the fifth form need only base members, so their subcomponent is the method
        // reference baseMembers::accept itself.
        activity(activities, SignUpForm2Activity.class, (SignUpForm2ActivitySubcomponent.Builder) instance -> (SignUpForm2ActivitySubcomponent) baseMembers::accept);
        activity(activities, SignUpForm3Activity.class, (SignUpForm3ActivitySubcomponent.Builder) instance -> (SignUpForm3ActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            new ActivityDialogInjector(alert).injectMembers(activity);
        });
        activity(activities, SignUpForm4Activity.class, (SignUpForm4ActivitySubcomponent.Builder) instance -> (SignUpForm4ActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            new SignUpForm4Activity_MembersInjector(alert).injectMembers(activity);
        });
        activity(activities, SignUpForm5Activity.class, (SignUpForm5ActivitySubcomponent.Builder) instance -> (SignUpForm5ActivitySubcomponent) baseMembers::accept);
        activity(activities, SignUpFormDocumentActivity.class, (SignUpFormDocumentActivitySubcomponent.Builder) instance -> (SignUpFormDocumentActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            // Unlike its neighbours, this screen is filled through a static inject method, so the
            // dialog is made right here with alert.get(); the form6 and form7
            // ActivityMembersInjector classes share a simple name, so both are written fully
            // qualified.
            com.norvavik.amedigital.ui.signup.form6.ActivityMembersInjector.injectPresenter(activity, alert.get());
        });
        activity(activities, SignUpFormPictureActivity.class, (SignUpFormPictureActivitySubcomponent.Builder) instance -> (SignUpFormPictureActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            new com.norvavik.amedigital.ui.signup.form7.ActivityMembersInjector(alert).injectMembers(activity);
        });
        activity(activities, SuccessSignUpActivity.class, (SuccessSignUpActivitySubcomponent.Builder) instance -> (SuccessSignUpActivitySubcomponent) activity -> {
            baseMembers.accept(activity);
            new SuccessSignUpMembersInjector(alert).injectMembers(activity);
        });
        // Fragments take the view-model factory before their own members.
        fragment(fragments, PhoneFormFragment.class, (OAuthSignUpSubcomponent.Builder) instance -> (OAuthSignUpSubcomponent) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new CellActivityInjector(alert).injectMembers(fragment);
        });
        // This one's types come from OauthSignupMembersInjector rather than a builder and
        // subcomponent pair, but the lambda has the same two-step shape.
        fragment(fragments, SignUpOAuthConfirmationFragment.class, (OauthSignupMembersInjector.Factory) instance -> (OauthSignupMembersInjector) fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new FragmentMembersInjector(alert).injectMembers(fragment);
        });
    }

    /**
     * Every lookup returns the same factory object, so any state it holds is shared by every
     * instance of the screen.
     */
    private static <T extends Activity> void activity(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type, AndroidInjector.Factory<T> factory) {
        map.put(type, () -> factory);
    }

    /**
     * Same as activity() but for the fragment map; the Fragment bound keeps activity classes out
     * of it.
     */
    private static <T extends Fragment> void fragment(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type, AndroidInjector.Factory<T> factory) {
        map.put(type, () -> factory);
    }
}
