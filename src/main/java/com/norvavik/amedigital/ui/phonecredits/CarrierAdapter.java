/*
 * Supplies the carrier spinner's rows through the padded array adapter. It keeps the row at
 * position 0 from being chosen, so that row can act as a hint.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.content.Context;

import com.norvavik.amedigital.ui.bank.PaddedArrayAdapter;

import java.util.List;

public final class CarrierAdapter extends PaddedArrayAdapter<String> {
    final List carriers;
    final PhoneCreditsFragment fragment;

    // The first entry is a hint and cannot be selected
    public boolean isEnabled(int i) {
        return i != 0;
    }

    /**
     * The carrier list and fragment are only stored here. The rows actually displayed come from
     * items, which is passed to the superclass.
     */
    CarrierAdapter(PhoneCreditsFragment phoneCreditsFragment, List carrierList, Context context, int resource, List items) {
        super(context, resource, items);
        this.fragment = phoneCreditsFragment;
        this.carriers = carrierList;
    }
}
