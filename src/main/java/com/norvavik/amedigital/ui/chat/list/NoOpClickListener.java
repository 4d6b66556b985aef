/*
 * Shared stateless click handler whose onClick does nothing, so the one static instance can be
 * reused wherever a listener is required.
 */
package com.norvavik.amedigital.ui.chat.list;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
