/*
 * Holds the state of a bus-ticket booking flow and runs its use cases, exposing each result as a
 * MutableLiveData, mostly of Resource, that the screen observes. Each load or seat method posts
 * loading where it applies, starts a use case, and gives an observer class a reference back to
 * this view model. That observer later writes success or error, or sets the seatsBlocked flag when
 * the session has expired. The seat methods read everything from the shared Booking, which the
 * screen fills through getBooking before blocking or unblocking, and which resetBooking replaces.
 * Unblocking runs the departure leg first and then, on completion, the return leg; both report to
 * unblockDepartureResult, and onCleared disposes every use case.
 */
package com.norvavik.amedigital.ui.clickbus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norvavik.amedigital.c.d.wallet.GetBalanceUseCase;
import com.norvavik.amedigital.clickbus.usecase.BlockSeatsUseCase;
import com.norvavik.amedigital.clickbus.usecase.GetRulesUseCase;
import com.norvavik.amedigital.clickbus.usecase.ReserveSeatsUseCase;
import com.norvavik.amedigital.model.CustomTransactionRule;
import com.norvavik.amedigital.model.clickbus.Booking;
import com.norvavik.amedigital.model.clickbus.ClickBusPassenger;
import com.norvavik.amedigital.model.clickbus.ClickBusRule;
import com.norvavik.amedigital.model.clickbus.ClickBusSeat;
import com.norvavik.amedigital.model.clickbus.ClickBusTrip;
import com.norvavik.amedigital.model.request.ClickBusBlockSeatsRequest;
import com.norvavik.amedigital.model.request.ClickBusSeatsToBlock;
import com.norvavik.amedigital.ui.utils.Resource;
import com.norvavik.amedigital.usecase.UseCase;
import com.norvavik.amedigital.usecase.UseCaseExecutor;
import com.norvavik.amedigital.usecase.taxrule.GetFederalTaxRules;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ClickBusViewModel extends ViewModel {
    private final BlockSeatsUseCase blockClickBusSeatsUseCase;
    private final GetBalanceUseCase getBalancesUseCase;
    private MutableLiveData<Resource<Boolean>> blockSeatsResult;
    private MutableLiveData<Resource<Long>> balance;
    private MutableLiveData<Resource<ClickBusRule>> clickBusRule;
    /**
     * Reports the final result of the whole unblock chain, for the departure and return legs
     * alike.
     */
    private MutableLiveData<Resource<Boolean>> unblockDepartureResult;
    private final GetRulesUseCase getClickBusSeatRule;
    private final ReserveSeatsUseCase unblockClickBusSeatsUseCase;
    /**
     * A plain Boolean rather than a Resource, set to true by the block and departure-unblock
     * observers when the session has expired.
     */
    private MutableLiveData<Boolean> seatsBlocked;
    private final GetFederalTaxRules getClickBusTaxRule;
    private MutableLiveData<Resource<CustomTransactionRule>> customTransactionRule;
    /**
     * A mutable booking shared by blockSeats and the unblock methods. Those methods only read it;
     * it is replaced only by resetBooking.
     */
    private Booking booking;

    public final MutableLiveData<Resource<Long>> getBalance() { return this.balance; }
    public final MutableLiveData<Resource<Boolean>> getBlockSeatsResult() {
        return this.blockSeatsResult;
    }
    public final Booking getBooking() {
        return this.booking;
    }
    public final MutableLiveData<Resource<CustomTransactionRule>> getCustomTransactionRule() {
        return this.customTransactionRule;
    }
    public final MutableLiveData<Resource<ClickBusRule>> getClickBusRule() { return this.clickBusRule; }
    public final MutableLiveData<Boolean> getSeatsBlocked() {
        return this.seatsBlocked;
    }
    public final MutableLiveData<Resource<Boolean>> getUnblockDepartureResult() {
        return this.unblockDepartureResult;
    }

    public ClickBusViewModel(GetBalanceUseCase getBalancesUseCase, GetRulesUseCase getClickBusSeatRule, BlockSeatsUseCase blockClickBusSeatsUseCase, ReserveSeatsUseCase unblockClickBusSeatsUseCase, GetFederalTaxRules getClickBusTaxRule) {
        // Each check throws an exception naming the null argument before any field is assigned.
        Intrinsics.checkParameterIsNotNull(getBalancesUseCase, "getBalancesUseCase");
        Intrinsics.checkParameterIsNotNull(getClickBusSeatRule, "getClickBusSeatRule");
        Intrinsics.checkParameterIsNotNull(blockClickBusSeatsUseCase, "blockClickBusSeatsUseCase");
        Intrinsics.checkParameterIsNotNull(unblockClickBusSeatsUseCase, "unblockClickBusSeatsUseCase");
        Intrinsics.checkParameterIsNotNull(getClickBusTaxRule, "getClickBusTaxRule");
        this.getBalancesUseCase = getBalancesUseCase;
        this.getClickBusSeatRule = getClickBusSeatRule;
        this.blockClickBusSeatsUseCase = blockClickBusSeatsUseCase;
        this.unblockClickBusSeatsUseCase = unblockClickBusSeatsUseCase;
        this.getClickBusTaxRule = getClickBusTaxRule;
        this.balance = new MutableLiveData<>();
        this.clickBusRule = new MutableLiveData<>();
        this.blockSeatsResult = new MutableLiveData<>();
        this.unblockDepartureResult = new MutableLiveData<>();
        this.seatsBlocked = new MutableLiveData<>();
        this.customTransactionRule = new MutableLiveData<>();
        // Starts with a fresh Booking, built the same way resetBooking builds one.
        this.booking = new Booking(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public final void loadBalances(Boolean useCashBalance) {
        // Loading is set before the request starts, and ClickBusBalanceObserver then posts pending when
        // the request starts.
        this.balance.setValue(Resource.FACTORY.loading());
        // useCashBalance goes only to ClickBusBalanceObserver, not to the use case itself.
        UseCaseExecutor.execute(this.getBalancesUseCase, new ClickBusBalanceObserver(this, useCashBalance), null, 2, null);
    }
    public final void loadClickBusRule() {
        this.clickBusRule.setValue(Resource.FACTORY.loading());
        UseCaseExecutor.execute(this.getClickBusSeatRule, new ClickBusRuleObserver(this), null, 2, null);
    }

    /**
     * No loading state is posted here, so customTransactionRule holds no value until
     * TransactionRulesObserver answers. That observer posts success even when the fetch fails.
     */
    public final void loadTransactionRules() {
        UseCaseExecutor.execute(this.getClickBusTaxRule, new TransactionRulesObserver(this), null, 2, null);
    }

    public final void blockSeats() {
        // Requires a passenger list, a departure trip with a schedule id, departure seats and a
        // session id on the booking. If any of them is missing, a NullPointerException is thrown
        // after loading has already been posted.
        this.blockSeatsResult.setValue(Resource.FACTORY.loading());
        List<ClickBusPassenger> passengerList = this.booking.getPassengerList();
        if (passengerList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ClickBusTrip selectedDepatureTrip = this.booking.getSelectedDepatureTrip();
        // A missing departure trip and a trip without a schedule id both end in the same
        // NullPointerException.
        String scheduleId = selectedDepatureTrip != null ? selectedDepatureTrip.getScheduleId() : null;
        if (scheduleId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        List<ClickBusSeat> selectedDepatureSeats = this.booking.getSelectedDepatureSeats();
        if (selectedDepatureSeats == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ClickBusSeatsToBlock clickBusSeatsToBlock = new ClickBusSeatsToBlock(passengerList, scheduleId, selectedDepatureSeats);
        ClickBusSeatsToBlock clickBusSeatsToBlock2;
        // A return leg is added only when backCalendar is set, and it then needs a return trip
        // with a schedule id and return seats. Otherwise the request carries null for the second
        // leg. Both legs reuse the same passenger list.
        if (this.booking.getBackCalendar() != null) {
            passengerList = this.booking.getPassengerList();
            if (passengerList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ClickBusTrip selectedReturnTrip = this.booking.getSelectedReturnTrip();
            scheduleId = selectedReturnTrip != null ? selectedReturnTrip.getScheduleId() : null;
            if (scheduleId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            selectedDepatureSeats = this.booking.getSelectedReturnSeats();
            if (selectedDepatureSeats == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            clickBusSeatsToBlock2 = new ClickBusSeatsToBlock(passengerList, scheduleId, selectedDepatureSeats);
        } else {
            clickBusSeatsToBlock2 = null;
        }
        ClickBusBlockSeatsRequest clickBusBlockSeatsRequest = new ClickBusBlockSeatsRequest(clickBusSeatsToBlock, clickBusSeatsToBlock2);
        UseCase useCase = this.blockClickBusSeatsUseCase;
        BlockSeatsObserver blockSeatsObserver = new BlockSeatsObserver(this);
        BlockSeatsUseCase.Params.Companion companion = BlockSeatsUseCase.Params.FACTORY;
        // The session id is checked last, after the request is built, and is passed in Params next
        // to the request.
        String sessionId = this.booking.getSessionId();
        if (sessionId != null) {
            useCase.execute(blockSeatsObserver, companion.create(sessionId, clickBusBlockSeatsRequest));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void unblockDepartureSeats() {
        // Without departure seats nothing happens: no loading is posted and no observer will write
        // unblockDepartureResult.
        if (this.booking.getSelectedDepatureSeats() != null) {
            this.unblockDepartureResult.setValue(Resource.FACTORY.loading());
            UseCase useCase = this.unblockClickBusSeatsUseCase;
            UnblockDepartureSeatsObserver unblockDepartureSeatsObserver = new UnblockDepartureSeatsObserver(this);
            ReserveSeatsUseCase.Params.Companion companion = ReserveSeatsUseCase.Params.Companion;
            ClickBusTrip selectedDepatureTrip = this.booking.getSelectedDepatureTrip();
            String scheduleId = selectedDepatureTrip != null ? selectedDepatureTrip.getScheduleId() : null;
            if (scheduleId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String sessionId = this.booking.getSessionId();
            if (sessionId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            List<ClickBusSeat> selectedDepatureSeats = this.booking.getSelectedDepatureSeats();
            List<String> list;
                if (selectedDepatureSeats != null) {
                    // Only seat names are sent. collectionSizeOrDefault sizes the list to the seat
                    // count, so three seats give a list of three names in the same order.
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedDepatureSeats, 10));
                    for (ClickBusSeat seatName : selectedDepatureSeats) {
                        arrayList.add(seatName.getSeatName());
                    }
                    list = arrayList;
                } else {
                    list = null;
                }
            if (list != null) {
                useCase.execute(unblockDepartureSeatsObserver, companion.create(scheduleId, sessionId, list));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * A static entry point, so UnblockDepartureSeatsObserver can start the private return-leg
     * unblock after the departure leg completes.
     */
    public static final void unblockReturnSeatsFor(ClickBusViewModel viewModel) {
        viewModel.unblockReturnSeats();
    }

    /**
     * Posts no loading of its own because it runs inside the chain started by
     * unblockDepartureSeats, whose loading value still stands. Requires a return trip schedule id,
     * a session id and return seats, and otherwise throws a NullPointerException.
     */
    private final void unblockReturnSeats() {
        UseCase useCase = this.unblockClickBusSeatsUseCase;
        UnblockReturnSeatsObserver unblockReturnSeatsObserver = new UnblockReturnSeatsObserver(this);
        ReserveSeatsUseCase.Params.Companion companion = ReserveSeatsUseCase.Params.Companion;
        ClickBusTrip selectedReturnTrip = this.booking.getSelectedReturnTrip();
        String scheduleId = selectedReturnTrip != null ? selectedReturnTrip.getScheduleId() : null;
        if (scheduleId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String sessionId = this.booking.getSessionId();
        if (sessionId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        List<ClickBusSeat> selectedReturnSeats = this.booking.getSelectedReturnSeats();
        List<String> list = null;
        if (selectedReturnSeats != null) {
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedReturnSeats, 10));
            for (ClickBusSeat seatName : selectedReturnSeats) {
                arrayList.add(seatName.getSeatName());
            }
            list = arrayList;
        }
        if (list != null) {
            useCase.execute(unblockReturnSeatsObserver, companion.create(scheduleId, sessionId, list));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void resetBooking() {
        // Replaces the booking rather than clearing it, so a reference obtained earlier from
        // getBooking keeps the old data.
        this.booking = new Booking(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every use case the constructor received, once the view model is cleared.
        this.getBalancesUseCase.dispose();
        this.getClickBusSeatRule.dispose();
        this.blockClickBusSeatsUseCase.dispose();
        this.unblockClickBusSeatsUseCase.dispose();
        this.getClickBusTaxRule.dispose();
    }

}
