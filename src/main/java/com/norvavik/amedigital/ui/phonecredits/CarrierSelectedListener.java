/*
 * Reacts to a carrier being picked in the spinner. It maps the spinner position to the fragment's
 * carrier list and stores that carrier as the fragment's selection. It then asks Picasso to load
 * the carrier's image into the operator picture view, showing the phone-credit drawable while the
 * image loads. Picking the hint row, or picking before the list is loaded, changes nothing.
 */
package com.norvavik.amedigital.ui.phonecredits;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarrierSelectedListener implements AdapterView.OnItemSelectedListener {
    final PhoneCreditsFragment fragment;

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 or a list not yet loaded leaves the selection untouched. With the hint at 0,
        // spinner position 3 selects carriers.get(2).
        if (position != 0 && this.fragment.getCarriers() != null) {
            PhoneCreditsFragment phoneCreditsFragment = this.fragment;
            List carriers = phoneCreditsFragment.getCarriers();
            if (carriers == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Position 0 is the hint entry, so carriers are offset by one
            phoneCreditsFragment.setSelectedCarrier((Carrier) carriers.get(position - 1));
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The placeholder drawable is resolved against the host activity, and requireActivity
            // throws if the fragment is not attached.
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity, R.drawable.ic_phone_credit);
            if (drawable != null) {
                // The image location is read from the carrier stored just above, so this step
                // depends on setSelectedCarrier running first.
                RequestCreator request = Picasso.get().load(this.fragment.getSelectedCarrier().getImgLocation());
                request.placeholder(drawable);
                // The target view comes from the fragment's cached view lookup. Picasso shows the
                // placeholder there until the loaded image replaces it.
                request.into((ImageView) this.fragment.findCachedView(ResourceIds.ivMobileOperatorPic));
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    CarrierSelectedListener(PhoneCreditsFragment phoneCreditsFragment) {
        this.fragment = phoneCreditsFragment;
    }
}
