/*
 * Mutable state of a bus booking in progress: origin and destination places, outbound and return
 * dates, the chosen trip and seats for each leg, passengers, the trips search response, a session
 * id and a seat rule. All of these are nullable and set freely through setters. writeToParcel and
 * Creator.createFromParcel form a pair that must read exactly the sequence written. Each
 * Parcelable object or list is preceded by a 1/0 presence flag, and lists add a size before their
 * elements. The two Calendars and the session id are written directly. The no-argument constructor
 * yields an all-null booking through the masked constructor.
 */
package com.norvavik.amedigital.model.clickbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvavik.amedigital.model.response.ClickBusTripsResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class Booking implements Parcelable {

    private ClickBusPlace fromPlace;
    private ClickBusPlace toPlace;
    private Calendar goCalendar;
    private Calendar backCalendar;
    private ClickBusTrip selectedDepatureTrip;
    private ClickBusTrip selectedReturnTrip;
    /**
     * Setters and constructors store the given lists themselves, so later changes to a caller's
     * list show up in this booking.
     */
    private List<ClickBusSeat> selectedDepatureSeats;
    private List<ClickBusSeat> selectedReturnSeats;
    private List<ClickBusPassenger> passengerList;
    /**
     * Stored and parcelled whole through ClickBusTripsResponse's own writeToParcel and CREATOR.
     */
    private ClickBusTripsResponse tripsResponse;
    private String sessionId;
    private ClickBusRule seatRule;

    public static final Parcelable.Creator CREATOR = new Booking.Creator();

    public final Calendar getBackCalendar() {
        return this.backCalendar;
    }

    public final ClickBusPlace getFromPlace() {
        return this.fromPlace;
    }

    public final Calendar getGoCalendar() {
        return this.goCalendar;
    }

    public final List<ClickBusPassenger> getPassengerList() {
        return this.passengerList;
    }

    public final ClickBusRule getSeatRule() {
        return this.seatRule;
    }

    public final List<ClickBusSeat> getSelectedDepatureSeats() {
        return this.selectedDepatureSeats;
    }

    public final ClickBusTrip getSelectedDepatureTrip() {
        return this.selectedDepatureTrip;
    }

    public final List<ClickBusSeat> getSelectedReturnSeats() {
        return this.selectedReturnSeats;
    }

    public final ClickBusTrip getSelectedReturnTrip() {
        return this.selectedReturnTrip;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final ClickBusPlace getToPlace() {
        return this.toPlace;
    }

    public final ClickBusTripsResponse getTripsResponse() {
        return this.tripsResponse;
    }


    public final void setBackCalendar(Calendar backCalendar) {
        this.backCalendar = backCalendar;
    }

    public final void setFromPlace(ClickBusPlace fromPlace) {
        this.fromPlace = fromPlace;
    }

    public final void setGoCalendar(Calendar goCalendar) {
        this.goCalendar = goCalendar;
    }

    public final void setPassengerList(List<ClickBusPassenger> passengerList) {
        this.passengerList = passengerList;
    }

    public final void setSeatRule(ClickBusRule seatRule) {
        this.seatRule = seatRule;
    }

    public final void setSelectedDepatureSeats(List<ClickBusSeat> selectedDepatureSeats) {
        this.selectedDepatureSeats = selectedDepatureSeats;
    }

    public final void setSelectedDepatureTrip(ClickBusTrip selectedDepatureTrip) {
        this.selectedDepatureTrip = selectedDepatureTrip;
    }

    public final void setSelectedReturnSeats(List<ClickBusSeat> selectedReturnSeats) {
        this.selectedReturnSeats = selectedReturnSeats;
    }

    public final void setSelectedReturnTrip(ClickBusTrip selectedReturnTrip) {
        this.selectedReturnTrip = selectedReturnTrip;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setToPlace(ClickBusPlace toPlace) {
        this.toPlace = toPlace;
    }

    public final void setTripsResponse(ClickBusTripsResponse tripsResponse) {
        this.tripsResponse = tripsResponse;
    }

    /**
     * Returning 0 reports no special objects, such as file descriptors, for this booking.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The field order here fixes the layout in the parcel. Creator.createFromParcel reads the same
     * fields in the same order, so adding, removing or reordering a field needs the same change on
     * both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable value is preceded by a 1/0 presence flag.
        ClickBusPlace fromPlace = this.fromPlace;
        if (fromPlace != null) {
            // Nested objects are written inline with flags 0, so their bytes sit between this flag
            // and the next field.
            parcel.writeInt(1);
            fromPlace.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        ClickBusPlace toPlace = this.toPlace;
        if (toPlace != null) {
            parcel.writeInt(1);
            toPlace.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Calendars carry no presence flag. They go through Java serialization and are matched by
        // readSerializable in the Creator.
        parcel.writeSerializable(this.goCalendar);
        parcel.writeSerializable(this.backCalendar);
        ClickBusTrip departureTrip = this.selectedDepatureTrip;
        if (departureTrip != null) {
            parcel.writeInt(1);
            departureTrip.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        ClickBusTrip returnTrip = this.selectedReturnTrip;
        if (returnTrip != null) {
            parcel.writeInt(1);
            returnTrip.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        List<ClickBusSeat> departureSeats = this.selectedDepatureSeats;
        // A list of n seats is written as 1, n, then n seat records, and a null list is a single
        // 0. An empty list (1, 0) therefore stays distinct from null. For example, two seats give
        // 1, 2, seat, seat.
        if (departureSeats != null) {
            parcel.writeInt(1);
            parcel.writeInt(departureSeats.size());
            for (ClickBusSeat seat : departureSeats) {
                seat.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        List<ClickBusSeat> returnSeats = this.selectedReturnSeats;
        if (returnSeats != null) {
            parcel.writeInt(1);
            parcel.writeInt(returnSeats.size());
            for (ClickBusSeat seat : returnSeats) {
                seat.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        List<ClickBusPassenger> passengers = this.passengerList;
        // Passengers follow the same flag, size and elements layout as the seat lists.
        if (passengers != null) {
            parcel.writeInt(1);
            parcel.writeInt(passengers.size());
            for (ClickBusPassenger passenger : passengers) {
                passenger.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        ClickBusTripsResponse tripsResponse = this.tripsResponse;
        if (tripsResponse != null) {
            parcel.writeInt(1);
            tripsResponse.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // The session id is written without a flag, because writeString and readString carry null
        // themselves.
        parcel.writeString(this.sessionId);
        ClickBusRule seatRule = this.seatRule;
        if (seatRule != null) {
            parcel.writeInt(1);
            seatRule.writeToParcel(parcel, 0);
            // Returning here skips the trailing 0 below, which belongs only to the null case.
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Stores every argument as given, nulls included; no field is validated or copied.
     */
    public Booking(ClickBusPlace fromPlace, ClickBusPlace toPlace, Calendar goCalendar, Calendar backCalendar, ClickBusTrip selectedDepatureTrip, ClickBusTrip selectedReturnTrip, List<ClickBusSeat> selectedDepatureSeats, List<ClickBusSeat> selectedReturnSeats, List<ClickBusPassenger> passengerList, ClickBusTripsResponse tripsResponse, String sessionId, ClickBusRule seatRule) {
        this.fromPlace = fromPlace;
        this.toPlace = toPlace;
        this.goCalendar = goCalendar;
        this.backCalendar = backCalendar;
        this.selectedDepatureTrip = selectedDepatureTrip;
        this.selectedReturnTrip = selectedReturnTrip;
        this.selectedDepatureSeats = selectedDepatureSeats;
        this.selectedReturnSeats = selectedReturnSeats;
        this.passengerList = passengerList;
        this.tripsResponse = tripsResponse;
        this.sessionId = sessionId;
        this.seatRule = seatRule;
    }


    // Each set bit in the mask replaces the matching argument with null.
    public Booking(ClickBusPlace fromPlace, ClickBusPlace toPlace, Calendar goCalendar, Calendar backCalendar, ClickBusTrip selectedDepatureTrip, ClickBusTrip selectedReturnTrip, List selectedDepatureSeats, List selectedReturnSeats, List passengerList, ClickBusTripsResponse tripsResponse, String sessionId, ClickBusRule seatRule, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k of i nulls argument k in parameter order: 1 for fromPlace, 2 for toPlace, 4 for
        // goCalendar, and so on up to 2048 for seatRule. For example, i = 6 keeps fromPlace but
        // drops toPlace and goCalendar. The marker argument is ignored.
        this((i & 1) != 0 ? null : fromPlace, (i & 2) != 0 ? null : toPlace, (i & 4) != 0 ? null : goCalendar, (i & 8) != 0 ? null : backCalendar, (i & 16) != 0 ? null : selectedDepatureTrip, (i & 32) != 0 ? null : selectedReturnTrip, (i & 64) != 0 ? null : selectedDepatureSeats, (i & 128) != 0 ? null : selectedReturnSeats, (i & 256) != 0 ? null : passengerList, (i & 512) != 0 ? null : tripsResponse, (i & 1024) != 0 ? null : sessionId, (i & 2048) != 0 ? null : seatRule);
    }

public Booking() {
        // 4095 is 2^12 - 1, so all twelve bits are set and every field starts null, whatever
        // values are passed.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    /**
     * Rebuilds a Booking by reading the values in writeToParcel's order and passing them to the
     * full constructor.
     */
    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            ClickBusPlace fromPlace;
            ClickBusPlace toPlace;
            ClickBusTrip departureTrip;
            ClickBusTrip returnTrip;
            ArrayList<ClickBusSeat> departureSeats;
            ArrayList<ClickBusSeat> returnSeats;
            ArrayList<ClickBusPassenger> passengers;
            ClickBusTripsResponse tripsResponse;
            int readInt;
            // A nonzero flag means a place record follows. Zero means the writer skipped it, and
            // nothing more is read for this field.
            if (parcel.readInt() != 0) {
                fromPlace = (ClickBusPlace) ClickBusPlace.CREATOR.createFromParcel(parcel);
            } else {
                fromPlace = null;
            }
            if (parcel.readInt() != 0) {
                toPlace = (ClickBusPlace) ClickBusPlace.CREATOR.createFromParcel(parcel);
            } else {
                toPlace = null;
            }
            // Read back without a flag, mirroring the direct writeSerializable calls; the cast
            // expects a Calendar or null to have been written.
            Calendar goCalendar = (Calendar) parcel.readSerializable();
            Calendar backCalendar = (Calendar) parcel.readSerializable();
            if (parcel.readInt() != 0) {
                departureTrip = (ClickBusTrip) ClickBusTrip.CREATOR.createFromParcel(parcel);
            } else {
                departureTrip = null;
            }
            if (parcel.readInt() != 0) {
                returnTrip = (ClickBusTrip) ClickBusTrip.CREATOR.createFromParcel(parcel);
            } else {
                returnTrip = null;
            }
            if (parcel.readInt() != 0) {
                // The size read after the flag presizes the list and counts down the loop, so
                // exactly that many seat records are read. A size of 0 gives an empty list, not
                // null.
                readInt = parcel.readInt();
                departureSeats = new ArrayList<>(readInt);
                for (; readInt != 0; readInt--) {
                    departureSeats.add((ClickBusSeat) ClickBusSeat.CREATOR.createFromParcel(parcel));
                }
            } else {
                departureSeats = null;
            }
            if (parcel.readInt() != 0) {
                readInt = parcel.readInt();
                returnSeats = new ArrayList<>(readInt);
                for (; readInt != 0; readInt--) {
                    returnSeats.add((ClickBusSeat) ClickBusSeat.CREATOR.createFromParcel(parcel));
                }
            } else {
                returnSeats = null;
            }
            if (parcel.readInt() != 0) {
                // Same flag, size and elements layout as the seat lists, with the elements read
                // through ClickBusPassenger.CREATOR.
                readInt = parcel.readInt();
                passengers = new ArrayList<>(readInt);
                for (; readInt != 0; readInt--) {
                    passengers.add((ClickBusPassenger) ClickBusPassenger.CREATOR.createFromParcel(parcel));
                }
            } else {
                passengers = null;
            }
            if (parcel.readInt() != 0) {
                tripsResponse = (ClickBusTripsResponse) ClickBusTripsResponse.CREATOR.createFromParcel(parcel);
            } else {
                tripsResponse = null;
            }
            // Read here, between the trips response and the seat rule, because that is where
            // writeToParcel put it.
            String sessionId = parcel.readString();
            // This is the last flag; nothing is written after the seat rule.
            ClickBusRule seatRule = parcel.readInt() != 0 ? (ClickBusRule) ClickBusRule.CREATOR.createFromParcel(parcel) : null;
            return new Booking(fromPlace, toPlace, goCalendar, backCalendar, departureTrip, returnTrip, departureSeats, returnSeats, passengers, tripsResponse, sessionId, seatRule);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns a sized array for Parcelable array reads; its slots start null.
            return new Booking[i];
        }
    }
}
