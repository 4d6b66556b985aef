/*
 * Callbacks for building the bottom menu and reacting to a tapped view within it.
 */
package com.norvavik.amedigital.model;

import android.view.View;

public interface CustomBottomTabClickListener {
    void createBottomMenu();

    void onBottomItemSelected(View view);
}
