/*
 * Renders each list item with the standard ArrayAdapter view, then resets its padding to 8 pixels
 * on the left and none on the other sides.
 */
package com.norvavik.amedigital.ui.bank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class PaddedArrayAdapter<T> extends ArrayAdapter<T> {


    public PaddedArrayAdapter(Context context, int resource, List<? extends T> objects) {
        // The unchecked cast lets a list of any subtype of T be passed straight to ArrayAdapter.
        super(context, resource, (List<T>) objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // setPadding takes pixels and replaces any padding the layout set. Only getView is
        // overridden, so drop-down rows keep their layout padding.
        view.setPadding(8, 0, 0, 0);
        return view;
    }

}
