package com.norvavik.amedigital.ui.loan.day;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.ToggleButtonExtensionsKt;

import i.r;

import java.util.List;

/**
 * Shows one toggle per due day. A row is checked only when its day equals the selectedDay given at
 * construction.
 */
public final class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {
    private List<Integer> receiver;
    private i.f.a.b_2<? super ToggleButton, r> listener;
    /**
     * This is fixed at construction, so rebinding a row takes its checked state from this value,
     * not from what the user last tapped.
     */
    private int selectedDay;
    private i.f.a.b_2<? super ToggleButton, r> action;

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        i.f.b.j_2.b(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loan_day_cell, viewGroup, false);
        i.f.b.j_2.a(view, "view");
        return new DayViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return this.receiver.size();
    }

    @Override
    public void onBindViewHolder(DayViewHolder dayViewHolder, int position) {
        i.f.b.j_2.b(dayViewHolder, "holder");
        dayViewHolder.bind(this.receiver.get(position), this.listener, this.selectedDay, this.action);
    }

    public DayAdapter(List<Integer> valueItems, i.f.a.b_2<? super ToggleButton, r> clickListener, int selectedDay, i.f.a.b_2<? super ToggleButton, r> uncheckListener) {
        super();
        i.f.b.j_2.b(valueItems, "valueItems");
        i.f.b.j_2.b(clickListener, "clickListener");
        i.f.b.j_2.b(uncheckListener, "uncheckListener");
        this.receiver = valueItems;
        this.listener = clickListener;
        this.selectedDay = selectedDay;
        this.action = uncheckListener;
    }

    public static final class DayViewHolder
    extends RecyclerView.ViewHolder {
        public DayViewHolder(View view) {
            super(view);
            i.f.b.j_2.b(view, "itemView");
        }

        /**
         * A recycled row gets its tag, labels, checked state and listener reset here, so no state
         * from its previous day survives.
         */
        public final void bind(int day, i.f.a.b_2<? super ToggleButton, r> changeListener, int selectedDay, i.f.a.b_2<? super ToggleButton, r> uncheckListener) {
            i.f.b.j_2.b(changeListener, "changeListener");
            i.f.b.j_2.b(uncheckListener, "uncheckListener");
            View view = this.itemView;
            i.f.b.j_2.a(view, "itemView");
            ToggleButton toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            i.f.b.j_2.a(toggleButton, "itemView.radioButton");
            // The tag carries the day number, so a listener that receives only the toggle can tell
            // which day it is.
            toggleButton.setTag(day);
            view = this.itemView;
            i.f.b.j_2.a(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            i.f.b.j_2.a(toggleButton, "itemView.radioButton");
            // The on, off and plain texts all get the same day number, so the label stays the same
            // when the toggle flips. For example, day 10 shows "10" in every state.
            ToggleButtonExtensionsKt.setHtmlTextOn(toggleButton, String.valueOf(day));
            view = this.itemView;
            i.f.b.j_2.a(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            i.f.b.j_2.a(toggleButton, "itemView.radioButton");
            ToggleButtonExtensionsKt.setHtmlTextOff(toggleButton, String.valueOf(day));
            view = this.itemView;
            i.f.b.j_2.a(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            i.f.b.j_2.a(toggleButton, "itemView.radioButton");
            ToggleButtonExtensionsKt.setHtmlText(toggleButton, String.valueOf(day));
            view = this.itemView;
            i.f.b.j_2.a(view, "itemView");
            toggleButton = (ToggleButton)view.findViewById(ResourceIds.radioButton);
            i.f.b.j_2.a(toggleButton, "itemView.radioButton");
            // This runs before the new listener is attached, so on a recycled row the change
            // reaches the listener left from the row's previous binding.
            toggleButton.setChecked(selectedDay == day);
            view = this.itemView;
            i.f.b.j_2.a(view, "itemView");
            ((ToggleButton)view.findViewById(ResourceIds.radioButton)).setOnCheckedChangeListener(new DayCheckedListener(this, changeListener));
        }
    }
}
