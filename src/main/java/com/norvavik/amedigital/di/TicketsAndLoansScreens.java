/*
 * Registers the loan and ticket screens' injectors through a Binder the caller supplies, so this
 * class never touches the maps itself. bind receives the base-members consumer, the view-model
 * factory and a CustomAlertDialog provider. The one activity gets base members and then its
 * members injector. Each fragment gets the view-model factory through factoryOf, then its own
 * members injector when it has one. Every factory lambda ignores the instance it is given.
 */
package com.norvavik.amedigital.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norvavik.amedigital.base.BaseFragment;
import com.norvavik.amedigital.base.BaseFragmentMembersInjector;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.ui.clickbus.form.ClickBusFormFragment;
import com.norvavik.amedigital.ui.clickbus.passenger.PassengerDataFragment;
import com.norvavik.amedigital.ui.clickbus.seat.ClickBusSeatSelectionFragment;
import com.norvavik.amedigital.ui.clickbus.seat.TripDetailFragmentInjector;
import com.norvavik.amedigital.ui.clickbus.trips.EmptyTripsFragment;
import com.norvavik.amedigital.ui.clickbus.trips.TripListFragment;
import com.norvavik.amedigital.ui.clickbus.trips.TripsFragmentInjector;
import com.norvavik.amedigital.ui.loan.day.LoanDayFragmentMembersInjector;
import com.norvavik.amedigital.ui.loan.day.LoanInstallmentsFragment;
import com.norvavik.amedigital.ui.loan.document.LoanDocumentFragmentMembersInjector;
import com.norvavik.amedigital.ui.loan.document.PersonalDataFragment;
import com.norvavik.amedigital.ui.loan.form.DiscoverLoanLimitFragment;
import com.norvavik.amedigital.ui.loan.loancheckout.LoanCheckoutActivity;
import com.norvavik.amedigital.ui.loan.loancheckout.LoanCheckoutActivityInjector;
import com.norvavik.amedigital.ui.loan.offer.LoanAmountOfPlotsFragment;
import com.norvavik.amedigital.ui.loan.unavailable.LoanUnavailableFragment;

import java.util.function.Consumer;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

/**
 * The injectors of the ticket and loan screens that extend SessionBaseActivity or live in one:
 * the fragments' view-model factory and alert dialogs, the loan checkout's alert.
 * AppComponent.bindTicketsAndLoans registers them through its Binder.
 */
public final class TicketsAndLoansScreens {

    /** Where the injectors go: AppComponent's activity and fragment maps. */
    public interface Binder {
        <T extends Activity> void activity(Class<T> type, AndroidInjector.Factory<T> factory);

        <T extends Fragment> void fragment(Class<T> type, AndroidInjector.Factory<T> factory);
    }

    private TicketsAndLoansScreens() {
    }

    /**
     * Here the alert provider comes from the caller rather than being built locally, so whether
     * screens get fresh or shared dialogs depends on what that provider returns.
     */
    public static void bind(Binder binder, Consumer<Activity> baseMembers, ViewModelProvider.Factory viewModelFactory,
                            Provider<CustomAlertDialog> alert) {
        // The Binder's type parameter ties this factory to LoanCheckoutActivity, so the inner
        // lambda's activity already has that type when it reaches its injector.
        binder.activity(LoanCheckoutActivity.class, instance -> activity -> {
            baseMembers.accept(activity);
            new LoanCheckoutActivityInjector(alert).injectMembers(activity);
        });

        binder.fragment(DiscoverLoanLimitFragment.class, instance -> fragment -> {
            factoryOf(fragment, viewModelFactory);
            // Two LoanFragmentMembersInjector classes, one in loan.form and one in loan.offer,
            // share a simple name, so both are written fully qualified.
            new com.norvavik.amedigital.ui.loan.form.LoanFragmentMembersInjector(alert).injectMembers(fragment);
        });
        binder.fragment(LoanInstallmentsFragment.class, instance -> fragment -> {
            factoryOf(fragment, viewModelFactory);
            new LoanDayFragmentMembersInjector(alert).injectMembers(fragment);
        });
        binder.fragment(PersonalDataFragment.class, instance -> fragment -> {
            factoryOf(fragment, viewModelFactory);
            new LoanDocumentFragmentMembersInjector(alert).injectMembers(fragment);
        });
        binder.fragment(LoanAmountOfPlotsFragment.class, instance -> fragment -> {
            factoryOf(fragment, viewModelFactory);
            new com.norvavik.amedigital.ui.loan.offer.LoanFragmentMembersInjector(alert).injectMembers(fragment);
        });
        // Fragments with no members of their own still get the view-model factory.
        binder.fragment(LoanUnavailableFragment.class, instance -> fragment -> factoryOf(fragment, viewModelFactory));

        binder.fragment(ClickBusFormFragment.class, instance -> fragment -> factoryOf(fragment, viewModelFactory));
        binder.fragment(TripListFragment.class, instance -> fragment -> {
            factoryOf(fragment, viewModelFactory);
            new TripsFragmentInjector(alert).injectMembers(fragment);
        });
        binder.fragment(EmptyTripsFragment.class, instance -> fragment -> factoryOf(fragment, viewModelFactory));
        binder.fragment(ClickBusSeatSelectionFragment.class, instance -> fragment -> {
            factoryOf(fragment, viewModelFactory);
            new TripDetailFragmentInjector(alert).injectMembers(fragment);
        });
        binder.fragment(PassengerDataFragment.class, instance -> fragment -> factoryOf(fragment, viewModelFactory));
    }

    /**
     * Takes BaseFragment so every fragment type registered here can share it; a fragment type
     * outside BaseFragment would fail to compile at its call.
     */
    private static void factoryOf(BaseFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        BaseFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory);
    }
}
