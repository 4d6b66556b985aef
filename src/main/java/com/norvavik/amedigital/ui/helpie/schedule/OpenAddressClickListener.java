/*
 * Opens the address screen on top of the skill form. It hides the keyboard, creates a
 * HelpieAddressFragment seeded with the form's current address, and adds it to containerHelpie on
 * the back stack. The form is set as target with request code 999, the code
 * SaveAddressClickListener uses when it returns the saved address.
 */
package com.norvavik.amedigital.ui.helpie.schedule;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.helpie.address.HelpieAddressFragment;
import com.norvavik.amedigital.ui.utils.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

final class OpenAddressClickListener implements View.OnClickListener {

    OpenAddressClickListener(HelpieSkillFormFragment helpieSkillFormFragment) {
        this.fragment = helpieSkillFormFragment;
    }

    @Override
    public final void onClick(View view) {
        KeyboardVisibilityListener.Companion companion = KeyboardVisibilityListener.Companion;
        EditText editText = (EditText) fragment.getViewById(ResourceIds.etHelpieDesc);
        Intrinsics.checkExpressionValueIsNotNull(editText, "etHelpieDesc");
        companion.hideKeyboard(editText);
        androidx.fragment.app.Fragment addAddressFragment = HelpieAddressFragment.Companion.newInstance(fragment.getAddress());
        addAddressFragment.setTargetFragment(fragment, 999);

        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        // Without an attached activity the click does nothing.
        if (activity != null) {
            androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                FragmentTransaction ft = fm.beginTransaction();
                if (ft != null) {
                    // Using add rather than replace keeps the form fragment in place underneath,
                    // and addToBackStack lets the back press issued after saving remove only the
                    // address screen.
                    ft.add(R.id.containerHelpie, addAddressFragment);
                }
                if (ft != null) {
                    ft.addToBackStack((String) null);
                }
                if (ft != null) {
                    ft.commit();
                }
            }
        }
    }

    private final HelpieSkillFormFragment fragment;
}
