/*
 * A Kotlin two-argument function, called with a seat and its toggle button, that keeps the view
 * model's seat selection in step with the button's checked state. A check asks the view model to
 * add the seat, and a refusal undoes the check; an uncheck removes the seat.
 */
package com.norvavik.amedigital.ui.clickbus.seat;

import android.widget.Toast;
import android.widget.ToggleButton;

import com.norvavik.amedigital.model.clickbus.ClickBusSeat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SeatToggleHandler extends Lambda implements Function2 {
    final ClickBusSeatSelectionFragment fragment;

    @Override
    public Object invoke(Object item, Object view) {
        toggleSeat((ClickBusSeat) item, (ToggleButton) view);
        return Unit.INSTANCE;
    }

    SeatToggleHandler(ClickBusSeatSelectionFragment fragment) {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
        this.fragment = fragment;
    }

    public final void toggleSeat(ClickBusSeat clickBusSeat, ToggleButton toggleButton) {
        if (toggleButton.isChecked()) {
            // The seat limit was reached: tell the user and undo the check
            if (!ClickBusSeatSelectionFragment.getViewModel(this.fragment).selectSeat(clickBusSeat)) {
                // The message shows the current limit, which is 5 unless setMaxSeats changed it;
                // duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(this.fragment.getActivity(), "Limite máximo de " + ClickBusSeatSelectionFragment.getViewModel(this.fragment).getMaxSeats() + " assento(s)", 1).show();
                // The seat was never added, so unchecking keeps the button in line with the
                // selection list.
                toggleButton.setChecked(false);
            }
        } else {
            ClickBusSeatSelectionFragment.getViewModel(this.fragment).deselectSeat(clickBusSeat);
        }
    }
}
