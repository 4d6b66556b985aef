/*
 * Click handler that asks the home view model to log out, reaching the fragment through its owning
 * LogoutClickListener.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.view.View;

final class ViewModelClickListener implements View.OnClickListener {
    final LogoutClickListener owner;

    @Override
    public final void onClick(View it) {
        this.owner.fragment.getHomeMyAccountViewModel().logout();
    }

    ViewModelClickListener(LogoutClickListener logoutClickListener) {
        this.owner = logoutClickListener;
    }
}
