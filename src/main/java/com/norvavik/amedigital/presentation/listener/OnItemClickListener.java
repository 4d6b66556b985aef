/*
 * Callback for a click on a list item, given the clicked view and its adapter position.
 */
package com.norvavik.amedigital.presentation.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
