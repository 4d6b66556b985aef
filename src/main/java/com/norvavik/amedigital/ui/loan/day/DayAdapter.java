/*
 * Shows a list of integer days as a RecyclerView of toggle buttons, one loan_day_cell row per
 * entry. onBindViewHolder passes each day, the two listener functions and the selected day to
 * DayViewHolder.bind. bind tags and labels the row's toggle, checks it when its day equals the
 * selected day, and attaches a DayCheckedListener that reports the toggle once it becomes checked.
 * selectedDay is set only in the constructor, so each rebind restores check state from that value.
 */
package com.norvavik.amedigital.ui.loan.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.ToggleButtonExtensionsKt;

import kotlin.Unit;

import java.util.List;

public final class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    /**
     * Day values to show. Its size is the item count, and a row's position indexes it directly.
     */
    private List<Integer> receiver;
    /**
     * Handed to every row's DayCheckedListener, which calls it with the row's toggle when that
     * toggle becomes checked.
     */
    private kotlin.jvm.functions.Function1<? super ToggleButton, Unit> listener;
    /**
     * A row is checked when its day equals this value. A value that matches no entry leaves every
     * row unchecked.
     */
    private int selectedDay;
    /**
     * Passed unchanged to every bind call as its uncheckListener argument.
     */
    private kotlin.jvm.functions.Function1<? super ToggleButton, Unit> action;

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loan_day_cell, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new DayViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.receiver.size();
    }

    @Override
    public void onBindViewHolder(DayViewHolder dayViewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dayViewHolder, "holder");
        // position indexes receiver directly, so it must be below receiver.size(), the count
        // getItemCount reports.
        dayViewHolder.bind(this.receiver.get(position), this.listener, this.selectedDay, this.action);
    }

    /**
     * The list is stored by reference and not copied, so later changes to it reach the rows only
     * after the adapter is notified. The three null checks throw before any field is set.
     */
    public DayAdapter(List<Integer> valueItems, kotlin.jvm.functions.Function1<? super ToggleButton, Unit> clickListener, int selectedDay, kotlin.jvm.functions.Function1<? super ToggleButton, Unit> uncheckListener) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(valueItems, "valueItems");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uncheckListener, "uncheckListener");
        this.receiver = valueItems;
        this.listener = clickListener;
        this.selectedDay = selectedDay;
        this.action = uncheckListener;
    }

    public static final class DayViewHolder
    extends RecyclerView.ViewHolder {
        public DayViewHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "itemView");
        }

        /**
         * Every step looks the toggle up again through ResourceIds.radioButton, and each lookup
         * reaches the same view. Example: day 15 with selectedDay 15 gives a toggle tagged 15,
         * with on, off and current text "15", that is checked.
         */
        public final void bind(int day, kotlin.jvm.functions.Function1<? super ToggleButton, Unit> changeListener, int selectedDay, kotlin.jvm.functions.Function1<? super ToggleButton, Unit> uncheckListener) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(changeListener, "changeListener");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uncheckListener, "uncheckListener");
            View view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            ToggleButton toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toggleButton, "itemView.radioButton");
            // The day is stored as the tag, so code that is given only the toggle can read back
            // which day it stands for.
            toggleButton.setTag(day);
            view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toggleButton, "itemView.radioButton");
            // The same string is used for the on text, the off text and the current text, so the
            // label stays the day number whether or not the toggle is checked.
            ToggleButtonExtensionsKt.setHtmlTextOn(toggleButton, String.valueOf(day));
            view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toggleButton, "itemView.radioButton");
            ToggleButtonExtensionsKt.setHtmlTextOff(toggleButton, String.valueOf(day));
            view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toggleButton, "itemView.radioButton");
            ToggleButtonExtensionsKt.setHtmlText(toggleButton, String.valueOf(day));
            view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toggleButton, "itemView.radioButton");
            // Only the row whose day equals selectedDay is checked. Every other row is explicitly
            // unchecked, which clears any state left from a recycled bind.
            toggleButton.setChecked(selectedDay == day);
            // A new DayCheckedListener replaces the one from any earlier bind of this recycled row
            // and ties the callback to this holder.
            view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            ((ToggleButton)view.findViewById(ResourceIds.radioButton)).setOnCheckedChangeListener(new DayCheckedListener(this, changeListener));
        }
    }
}
