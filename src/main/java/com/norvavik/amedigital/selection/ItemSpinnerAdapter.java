/*
 * Spinner adapter that shows a list of described items as plain black text rows. The list is
 * indexed directly by position, and each row shows the item's description. The closed spinner and
 * its drop-down list build separate views with different padding, size and gravity.
 */
package com.norvavik.amedigital.selection;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemSpinnerAdapter<T extends DescribedItem> extends BaseAdapter implements SpinnerAdapter {
    private final List<T> items;
    private final Context context;

    public ItemSpinnerAdapter(Context context, List<? extends T> lista) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(lista, "lista");
        this.context = context;
        // The caller's list is stored by reference, not copied, so later changes to it are seen by
        // getCount and by the rows.
        this.items = (List<T>) lista;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "viewgroup");
        // A new TextView is built on every call and convertView is ignored, so row views are never
        // reused.
        TextView textView = new TextView(this.context);
        textView.setGravity(Gravity.LEFT);
        // setPadding takes raw pixels: 16 on the left and right, 32 on the top and bottom.
        textView.setPadding(16, 32, 16, 32);
        // setTextSize with a plain float uses scaled pixels, so the size follows the user's font
        // scale.
        textView.setTextSize(16.0f);
        textView.setText(this.items.get(position).getItemDescription());
        textView.setTextColor(Color.parseColor("#000000"));
        View view = (View) textView;
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        TextView textView = new TextView(this.context);
        // The drop-down rows get larger, even padding of 48 pixels on each side so they are easier
        // to tap.
        textView.setPadding(48, 48, 48, 48);
        textView.setTextSize(18.0f);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(this.items.get(position).getItemDescription());
        textView.setTextColor(Color.parseColor("#000000"));
        View view = (View) textView;
        return view;
    }
}
