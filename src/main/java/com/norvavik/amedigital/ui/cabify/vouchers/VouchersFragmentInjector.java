package com.norvavik.amedigital.ui.cabify.vouchers;

import com.norvavik.amedigital.dialog.CustomAlertDialog;

import dagger.MembersInjector;

public final class VouchersFragmentInjector implements MembersInjector<VouchersFragment> {
    /**
     * Writes the field directly, so dialog must stay non-private on VouchersFragment.
     */
    public static void injectFragment(VouchersFragment fragment, CustomAlertDialog dialog) {
        fragment.dialog = dialog;
    }
}
