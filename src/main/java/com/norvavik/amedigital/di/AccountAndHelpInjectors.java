/*
 * Registers injectors for the account, address, password, help-center and chat activities, and for
 * the plus-plan and contact fragments, into the two class-keyed maps the caller passes in. Every
 * activity injector first runs the shared base-member step and then its own members injector.
 * Every fragment injector first sets the view-model factory and then its own members, if it has
 * any. Registering only stores factories: nothing is injected until a dispatcher looks a class up
 * and the stored injector runs on an instance.
 */
package com.norvavik.amedigital.di;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.base.BaseFragmentMembersInjector;
import com.norvavik.amedigital.dialog.BlackFridayAlert;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ui.chat.list.ChatListActivity;
import com.norvavik.amedigital.ui.chat.list.ChatListActivity_MembersInjector;
import com.norvavik.amedigital.ui.faq.FaqListActivity;
import com.norvavik.amedigital.ui.faq.FaqListInjector;
import com.norvavik.amedigital.ui.faq.contact.ClassificationFragment;
import com.norvavik.amedigital.ui.faq.contact.FaqClassificationFragment;
import com.norvavik.amedigital.ui.faq.contact.FaqSendEmailFragment;
import com.norvavik.amedigital.ui.faq.contact.SubjectDetailFragment;
import com.norvavik.amedigital.ui.faq.contact.SuccessEmailFragment;
import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivity;
import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivityInjector;
import com.norvavik.amedigital.ui.myaccount.address.list.ListAddressActivity;
import com.norvavik.amedigital.ui.myaccount.address.list.ListAddressActivityInjector;
import com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordActivity;
import com.norvavik.amedigital.ui.myaccount.alterpassword.AlterPasswordActivityMembersInjector;
import com.norvavik.amedigital.ui.myaccount.ameplus.AmePlusIntroFragmentMembersInjector;
import com.norvavik.amedigital.ui.myaccount.ameplus.AmePlusValidationFragmentMembersInjector;
import com.norvavik.amedigital.ui.myaccount.ameplus.BecomeAmePlusFragment;
import com.norvavik.amedigital.ui.myaccount.ameplus.ConfirmAmePlusFragment;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * The injectors of the account, help and chat screens (the first commit's members injectors), as
 * Dagger's subcomponents would fill them: each activity gets what every screen gets plus its own
 * dialogs, each fragment the view-model factory plus its own dialog. AppComponent.bindAccountAndHelp
 * hands its injector maps here once the screens compile (they extend SessionBaseActivity).
 */
final class AccountAndHelpInjectors {

    private AccountAndHelpInjectors() {
    }

    /**
     * Called with AppComponent's own maps, which it writes into without keeping them.
     * viewModelFactory and picasso are captured as passed, so a later change to the caller's
     * fields is not seen here. A class that is already in a map is replaced, because HashMap.put
     * keeps the last binding.
     */
    static void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors,
                     Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors,
                     Consumer<Activity> baseMembers, ViewModelProvider.Factory viewModelFactory,
                     Provider<Picasso> picasso) {
        // CustomAlertDialog::new gives a new dialog on every get(); the members injectors receive
        // this provider, not a dialog.
        Provider<CustomAlertDialog> alert = CustomAlertDialog::new;

        // The base step runs before the screen's own injector, so the screen's fields are set on
        // top of its base-class fields. A new members injector is built on every injection.
        activity(activityInjectors, AlterPasswordActivity.class, activity -> {
            baseMembers.accept(activity);
            new AlterPasswordActivityMembersInjector().injectMembers(activity);
        });
        activity(activityInjectors, ListAddressActivity.class, activity -> {
            baseMembers.accept(activity);
            new ListAddressActivityInjector().injectMembers(activity);
        });
        activity(activityInjectors, FormAddressActivity.class, activity -> {
            baseMembers.accept(activity);
            new FormAddressActivityInjector().injectMembers(activity);
        });
        activity(activityInjectors, FaqListActivity.class, activity -> {
            baseMembers.accept(activity);
            new FaqListInjector().injectMembers(activity);
        });
        activity(activityInjectors, ChatListActivity.class, activity -> {
            baseMembers.accept(activity);
            // Only the chat list gets the Picasso provider, which the caller memoizes, plus two
            // dialog providers that each yield a new dialog per get().
            new ChatListActivity_MembersInjector(picasso, alert, BlackFridayAlert::new).injectMembers(activity);
        });

        // Fragment injectors set the view-model factory first, then run the fragment's own members
        // injector.
        fragment(fragmentInjectors, BecomeAmePlusFragment.class, fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new AmePlusIntroFragmentMembersInjector().injectMembers(fragment);
        });
        fragment(fragmentInjectors, ConfirmAmePlusFragment.class, fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            new AmePlusValidationFragmentMembersInjector().injectMembers(fragment);
        });
        // These five contact fragments need only the view-model factory, so each gets an injector
        // that does nothing else.
        for (Class<? extends BaseFragment> type : java.util.Arrays.asList(ClassificationFragment.class,
                FaqClassificationFragment.class, FaqSendEmailFragment.class, SubjectDetailFragment.class,
                SuccessEmailFragment.class)) {
            fragment(fragmentInjectors, type, fragment -> BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory));
        }
    }

    /**
     * Wraps the injector in a factory that ignores the instance it receives and always returns the
     * same injector, then stores a provider that always returns that factory.
     */
    private static <T extends Activity> void activity(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors,
                                                      Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        injectors.put(type, () -> factory);
    }

    /**
     * Same shape as activity(), limited to BaseFragment subclasses.
     */
    private static <T extends BaseFragment> void fragment(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors,
                                                          Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        injectors.put(type, () -> factory);
    }
}
