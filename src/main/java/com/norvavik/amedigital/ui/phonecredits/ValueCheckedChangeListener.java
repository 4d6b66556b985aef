/*
 * Connects a recharge-value row's toggle to the adapter's click function. When the toggle becomes
 * checked, it looks up the row's button and passes it to that function.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ValueCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Function1 changeListener;
    final RechargeValueAdapter.ValueViewHolder holder;

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking is ignored, so the function only hears about buttons that have just been
        // checked.
        if (isChecked) {
            Function1 listener = this.changeListener;
            View view = this.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The button is found again from the holder's item view. It is the same toggle that
            // bind attached this listener to, so it matches compoundButton.
            ToggleButton toggleButton = (ToggleButton) view.findViewById(ResourceIds.radioButton);
            Intrinsics.checkNotNullExpressionValue(toggleButton, "itemView.radioButton");
            listener.invoke(toggleButton);
        }
    }

    ValueCheckedChangeListener(RechargeValueAdapter.ValueViewHolder valueViewHolder, Function1 changeListener) {
        this.holder = valueViewHolder;
        this.changeListener = changeListener;
    }
}
