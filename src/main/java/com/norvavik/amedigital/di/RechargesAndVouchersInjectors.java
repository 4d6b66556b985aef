/*
 * Fills the caller's AndroidInjector maps for the screens listed in bind with hand-built
 * factories. bind is the only entry point: it registers activities through activity(), which wraps
 * one fixed AndroidInjector, and fragments through fragment(), which always injects the view-model
 * factory before the screen's own members injector. Every injector shares one CustomAlertDialog
 * provider along with the caller's baseMembers consumer and viewModelFactory. Each map entry is a
 * Provider that returns one prebuilt factory, and that factory ignores the instance it is given
 * and returns the same injector every time.
 */
package com.norvavik.amedigital.di;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.base.BaseFragmentMembersInjector;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ui.cabify.CabifyActivity;
import com.norvavik.amedigital.ui.cabify.CabifyActivityMembersInjector;
import com.norvavik.amedigital.ui.cabify.instructions.CabifyInstructionsActivity;
import com.norvavik.amedigital.ui.cabify.payvoucher.PayCabifyVoucherActivity;
import com.norvavik.amedigital.ui.cabify.terms.CabifyTermsActivity;
import com.norvavik.amedigital.ui.cabify.vouchers.VouchersFragment;
import com.norvavik.amedigital.ui.cabify.vouchers.VouchersFragmentInjector;
import com.norvavik.amedigital.ui.egift.EgiftActivity;
import com.norvavik.amedigital.ui.egift.categories.EgiftCategoriesFragment;
import com.norvavik.amedigital.ui.egift.categories.EgiftCategoryFragment_MembersInjector;
import com.norvavik.amedigital.ui.egift.pay.PayEgiftActivity;
import com.norvavik.amedigital.ui.egift.pay.PayEgiftSuccessActivity;
import com.norvavik.amedigital.ui.egift.products.EgiftProductFragment_MembersInjector;
import com.norvavik.amedigital.ui.egift.products.EgiftProductsFragment;
import com.norvavik.amedigital.ui.egift.rescue.EgiftRescueActivity;
import com.norvavik.amedigital.ui.egift.terms.EgiftTermsActivity;
import com.norvavik.amedigital.ui.helpie.HelpieActivity;
import com.norvavik.amedigital.ui.helpie.address.AddressFragmentMembersInjector;
import com.norvavik.amedigital.ui.helpie.address.HelpieAddressFragment;
import com.norvavik.amedigital.ui.helpie.pay.PayHelpieActivity;
import com.norvavik.amedigital.ui.helpie.schedule.HelpieSkillFormFragment;
import com.norvavik.amedigital.ui.helpie.schedule.ScheduleFragmentMembersInjector;
import com.norvavik.amedigital.ui.helpie.skills.HelpieSkillListFragment;
import com.norvavik.amedigital.ui.helpie.skills.SkillListFragmentMembersInjector;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsActivity;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsFragment;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsFragment_MembersInjector;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsValuesFragment;
import com.norvavik.amedigital.ui.phonecredits.PhoneCreditsValuesFragmentMembersInjector;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity_MembersInjector;
import com.norvavik.amedigital.ui.transportcard.TransportCardActivity;
import com.norvavik.amedigital.ui.transportcard.cardinput.CardFragmentMembersInjector;
import com.norvavik.amedigital.ui.transportcard.cardinput.TransportDataUserFragment;
import com.norvavik.amedigital.ui.transportcard.cities.CitiesFragmentMembersInjector;
import com.norvavik.amedigital.ui.transportcard.cities.TransportPlacesFragment;
import com.norvavik.amedigital.ui.transportcard.credit.MessageAlertInjector;
import com.norvavik.amedigital.ui.transportcard.credit.TransportCreditFragment;
import com.norvavik.amedigital.ui.transportcard.products.ProductsFragment;
import com.norvavik.amedigital.ui.transportcard.products2.TransportProductsFragment;
import com.norvavik.amedigital.ui.transportcard.quantity.QuantityFragment;
import com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * The injectors of the phone credit, transport card, ride-voucher, gift card and home services
 * screens (the first commit's members injectors), as Dagger's subcomponents would fill them: each
 * activity gets what every screen gets plus the session screens' alert (and CabifyActivity its
 * message alert), each fragment the view-model factory plus its alert. AppComponent.
 * bindRechargesAndVouchers hands its injector maps here once the screens compile (they extend
 * SessionBaseActivity).
 */
final class RechargesAndVouchersInjectors {

    private RechargesAndVouchersInjectors() {
    }

    /**
     * Map.put replaces any earlier entry for the same class key, so a screen registered here
     * overrides one the caller already put; both maps must accept put.
     */
    static void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors,
                     Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectors,
                     Consumer<Activity> baseMembers, ViewModelProvider.Factory viewModelFactory) {
        // The constructor reference needs no arguments, and each alert.get() builds a new dialog,
        // so every injection gets its own instance rather than a shared one.
        Provider<CustomAlertDialog> alert = CustomAlertDialog::new;

        // These activities all take the same two steps, so one loop registers them; the list's
        // SessionBaseActivity element type means a screen outside that hierarchy fails to compile
        // here.
        for (Class<? extends SessionBaseActivity> type : Arrays.asList(PhoneCreditsActivity.class,
                TransportCardActivity.class, PayTransportCardActivity.class, PayCabifyVoucherActivity.class,
                CabifyTermsActivity.class, CabifyInstructionsActivity.class, EgiftActivity.class, PayEgiftActivity.class,
                PayEgiftSuccessActivity.class, EgiftTermsActivity.class, EgiftRescueActivity.class, HelpieActivity.class,
                PayHelpieActivity.class)) {
            activity(activityInjectors, type, activity -> {
                baseMembers.accept(activity);
                // A new dialog from alert.get() per injected activity.
                SessionBaseActivity_MembersInjector.injectViewDialog(activity, alert.get());
            });
        }
        // Registered outside the loop because it takes a third step: after the session dialog, its
        // own members injector receives the alert provider itself rather than a dialog.
        activity(activityInjectors, CabifyActivity.class, activity -> {
            baseMembers.accept(activity);
            SessionBaseActivity_MembersInjector.injectViewDialog(activity, alert.get());
            // The injector object is created again on every injection of this activity.
            new CabifyActivityMembersInjector(alert).injectMembers(activity);
        });

        // Each fragment gets the view-model factory, then its own members injector fed by the
        // shared alert provider; that injector object is built once here, when bind runs, and
        // reused for every instance of the fragment.
        fragment(fragmentInjectors, PhoneCreditsFragment.class, viewModelFactory, new PhoneCreditsFragment_MembersInjector(alert));
        fragment(fragmentInjectors, PhoneCreditsValuesFragment.class, viewModelFactory, new PhoneCreditsValuesFragmentMembersInjector(alert));
        fragment(fragmentInjectors, TransportPlacesFragment.class, viewModelFactory, new CitiesFragmentMembersInjector(alert));
        fragment(fragmentInjectors, TransportDataUserFragment.class, viewModelFactory, new CardFragmentMembersInjector(alert));
        fragment(fragmentInjectors, TransportCreditFragment.class, viewModelFactory, new MessageAlertInjector(alert));
        fragment(fragmentInjectors, VouchersFragment.class, viewModelFactory, new VouchersFragmentInjector(alert));
        fragment(fragmentInjectors, EgiftCategoriesFragment.class, viewModelFactory, new EgiftCategoryFragment_MembersInjector(alert));
        fragment(fragmentInjectors, EgiftProductsFragment.class, viewModelFactory, new EgiftProductFragment_MembersInjector(alert));
        fragment(fragmentInjectors, HelpieSkillListFragment.class, viewModelFactory, new SkillListFragmentMembersInjector(alert));
        fragment(fragmentInjectors, HelpieSkillFormFragment.class, viewModelFactory, new ScheduleFragmentMembersInjector(alert));
        fragment(fragmentInjectors, HelpieAddressFragment.class, viewModelFactory, new AddressFragmentMembersInjector(alert));
        // These three fragments need only the view-model factory, so a no-op MembersInjector fills
        // the members slot.
        for (Class<? extends BaseFragment> type : Arrays.asList(TransportProductsFragment.class, ProductsFragment.class,
                QuantityFragment.class)) {
            fragment(fragmentInjectors, type, viewModelFactory, instance -> { });
        }
    }

    /**
     * The lambda ignores the instance it receives, so one injector object serves every activity of
     * this type; any state it kept would be shared across all of them.
     */
    private static <T extends Activity> void activity(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors,
                                                      Class<T> type, AndroidInjector<T> injector) {
        // Built once per registration, so each lookup through the map's Provider returns this same
        // factory rather than a new one.
        AndroidInjector.Factory<T> factory = instance -> injector;
        injectors.put(type, () -> factory);
    }

    /**
     * The BaseFragment bound lets every registered fragment be passed to
     * BaseFragmentMembersInjector.injectViewModelFactory.
     */
    private static <T extends BaseFragment> void fragment(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors,
                                                          Class<T> type, ViewModelProvider.Factory viewModelFactory,
                                                          dagger.MembersInjector<T> members) {
        // The view-model factory goes in before the screen's members, so a members injector always
        // runs on a fragment that already has it; the instance argument is ignored, as in
        // activity().
        AndroidInjector.Factory<T> factory = instance -> fragment -> {
            BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
            members.injectMembers(fragment);
        };
        injectors.put(type, () -> factory);
    }
}
