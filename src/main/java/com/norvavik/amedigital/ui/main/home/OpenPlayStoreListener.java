/*
 * On tap, passes HomeFragment's host activity to Navigator.open and then closes the fragment's
 * message alert. The activity is read at click time, not stored at construction.
 */
package com.norvavik.amedigital.ui.main.home;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.norvavik.amedigital.util.Navigator;
import kotlin.jvm.internal.Intrinsics;

final class OpenPlayStoreListener implements android.view.View.OnClickListener {
    final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        Navigator navigator = Navigator.INSTANCE;
        FragmentActivity activity = this.fragment.getActivity();
        // A detached fragment throws a NullPointerException before navigating or dismissing.
        if(activity == null) {
            Intrinsics.throwNpe();
        }

        navigator.open(activity);
        // Dismissal runs after open, so an exception from open leaves the dialog shown.
        this.fragment.getMessageAlert().dismissDialog();
    }

    OpenPlayStoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
