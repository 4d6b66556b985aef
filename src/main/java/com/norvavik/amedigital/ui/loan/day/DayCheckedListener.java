/*
 * Passes a day toggle's change to the checked state on to the adapter's click function, handing it
 * the holder's toggle. Unchecking is ignored.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.norvavik.amedigital.ResourceIds;

final class DayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final DayAdapter.DayViewHolder holder;
    final kotlin.jvm.functions.Function1 changeListener;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only a change to checked calls the listener.
        if (isChecked) {
            kotlin.jvm.functions.Function1 listener = this.changeListener;
            View view = this.holder.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // The toggle passed on is looked up from the holder's item view rather than taken from
            // compoundButton. When DayViewHolder.bind installs this listener, both are the row's
            // radioButton.
            ToggleButton toggleButton = (ToggleButton) view.findViewById(ResourceIds.radioButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toggleButton, "itemView.radioButton");
            listener.invoke(toggleButton);
        }
    }

    DayCheckedListener(DayAdapter.DayViewHolder dayViewHolder, kotlin.jvm.functions.Function1 listener) {
        this.holder = dayViewHolder;
        this.changeListener = listener;
    }
}
