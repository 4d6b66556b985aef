/*
 * Opens the address form for editing when a row in the list is tapped, attaching that row's
 * Address object under the "KEY_EXTRA_ADDRESS" extra.
 */
package com.norvavik.amedigital.ui.myaccount.address.list;

import android.content.Intent;
import android.view.View;

import com.norvavik.amedigital.presentation.listener.OnItemClickListener;
import com.norvavik.amedigital.ui.myaccount.address.form.FormAddressActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class AddressItemClickListener
implements OnItemClickListener {
    final ListAddressActivity activity;
    AddressItemClickListener(ListAddressActivity listAddressActivity) {
        this.activity = listAddressActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intent intent = new Intent(this.activity, FormAddressActivity.class);
        // The object is read from the activity's current adapter at the given position, so the
        // position must still be valid in that adapter.
        intent.putExtra("KEY_EXTRA_ADDRESS", ListAddressActivity.adapterOf(this.activity).getItem(position));
        // Passing the activity's shared request code lets onActivityResult reload the list when
        // the form finishes with RESULT_OK.
        IntentLauncher.instance.startActivityForResult(this.activity, intent, ListAddressActivity.requestCodeOf(this.activity));
    }
}
