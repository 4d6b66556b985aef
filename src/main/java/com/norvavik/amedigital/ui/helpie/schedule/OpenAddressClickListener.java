package com.norvavik.amedigital.ui.helpie.schedule;

import android.view.View;
import android.widget.EditText;

import b.k.a.D;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.helpie.address.HelpieAddressFragment;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import i.f.b.j_2;

/**
 * Opens the address screen over this form and seeds it with this form's current address.
 */
final class OpenAddressClickListener implements View.OnClickListener {

    OpenAddressClickListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden first so it does not stay open over the address screen.
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        EditText editText = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        j_2.a(editText, "etHelpieDesc");
        companion.hideKeyboard(editText);
        b.k.a.h_2 addAddressFragment = HelpieAddressFragment.FACTORY.create(fragment.getSessionBaseViewModel2());
        // 999 must match the request code SaveAddressClickListener uses to return the saved
        // address.
        addAddressFragment.a(fragment, 999);

        // Without an activity or a fragment manager, nothing is opened.
        b.k.a.k_2 activity = fragment.g();
        if (activity != null) {
            b.k.a.o_2 fm = activity.i();
            if (fm != null) {
                D ft = fm.a();
                if (ft != null) {
                    ft.a(R.id.containerHelpie, addAddressFragment);
                }
                if (ft != null) {
                    ft.a((String) null);
                }
                if (ft != null) {
                    ft.a();
                }
            }
        }
    }

    private final HelpieSkillFormFragment fragment;
}
