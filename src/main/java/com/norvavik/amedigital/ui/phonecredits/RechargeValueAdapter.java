/*
 * Shows recharge amounts in a RecyclerView, with one toggle button per amount, and reports the
 * chosen amount's button to the caller. onCreateViewHolder inflates a cell, and onBindViewHolder
 * hands the item and the adapter's click function to ValueViewHolder.bind. bind writes the
 * formatted amount onto the button and installs a ValueCheckedChangeListener. When a button
 * becomes checked, that listener calls the click function with the button, so the caller receives
 * the ToggleButton rather than the RechargeValue.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.ext.ToggleButtonExtensionsKt;
import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.util.CurrencyFormatter;

import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RechargeValueAdapter extends RecyclerView.Adapter<RechargeValueAdapter.ValueViewHolder> {
    /**
     * Called with the toggle button of an amount that has just been checked; the same function is
     * shared by every row.
     */
    private Function1<? super ToggleButton, Unit> clickListener;
    /**
     * The amounts in display order; row i shows values.get(i).
     */
    private List<RechargeValue> values;

    public static final class ValueViewHolder extends RecyclerView.ViewHolder {
        public ValueViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /**
         * Every lookup by the radioButton id below finds the same toggle in this row, so each step
         * acts on that one button.
         */
        public final void bind(RechargeValue rechargeValue, Function1<? super ToggleButton, Unit> changeListener) {
            Intrinsics.checkNotNullParameter(rechargeValue, "item");
            Intrinsics.checkNotNullParameter(changeListener, "changeListener");
            View taggedItemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(taggedItemView, "itemView");
            ToggleButton taggedButton = (ToggleButton) taggedItemView.findViewById(ResourceIds.radioButton);
            Intrinsics.checkNotNullExpressionValue(taggedButton, "itemView.radioButton");
            // The tag is a new random integer drawn on every bind, so a recycled row gets a fresh
            // tag each time it is bound.
            taggedButton.setTag(Integer.valueOf(new Random().nextInt()));
            View onTextItemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(onTextItemView, "itemView");
            ToggleButton onTextButton = (ToggleButton) onTextItemView.findViewById(ResourceIds.radioButton);
            Intrinsics.checkNotNullExpressionValue(onTextButton, "itemView.radioButton");
            // The amount is in cents and is formatted three times: for the checked label, the
            // unchecked label and the current text. This makes the button read the same amount in
            // either state.
            ToggleButtonExtensionsKt.setHtmlTextOn(onTextButton, CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(rechargeValue.getValueInCents())));
            View offTextItemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(offTextItemView, "itemView");
            ToggleButton offTextButton = (ToggleButton) offTextItemView.findViewById(ResourceIds.radioButton);
            Intrinsics.checkNotNullExpressionValue(offTextButton, "itemView.radioButton");
            ToggleButtonExtensionsKt.setHtmlTextOff(offTextButton, CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(rechargeValue.getValueInCents())));
            View textItemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(textItemView, "itemView");
            ToggleButton textButton = (ToggleButton) textItemView.findViewById(ResourceIds.radioButton);
            Intrinsics.checkNotNullExpressionValue(textButton, "itemView.radioButton");
            TextViewUtilsKt.setHtmlText(textButton, CurrencyFormatter.INSTANCE.formatCurrency(Long.valueOf(rechargeValue.getValueInCents())));
            View listenerItemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(listenerItemView, "itemView");
            ((ToggleButton) listenerItemView.findViewById(ResourceIds.radioButton)).setOnCheckedChangeListener(new ValueCheckedChangeListener(this, changeListener));
        }
    }

    public int getItemCount() {
        // The size is read from the list given to the constructor, so changes to that list appear
        // only after the adapter is notified.
        return this.values.size();
    }

    public RechargeValueAdapter(List<RechargeValue> list, Function1<? super ToggleButton, Unit> function1) {
        Intrinsics.checkNotNullParameter(list, "valueItems");
        Intrinsics.checkNotNullParameter(function1, "clickListener");
        this.values = list;
        this.clickListener = function1;
    }

    public void onBindViewHolder(ValueViewHolder valueViewHolder, int i) {
        Intrinsics.checkNotNullParameter(valueViewHolder, "holder");
        valueViewHolder.bind(this.values.get(i), this.clickListener);
    }

    public ValueViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with attachToRoot false because the RecyclerView attaches the cell itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.phone_credit_value_cell, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new ValueViewHolder(inflate);
    }
}
