/*
 * Stateless click handler that dismisses ConfirmDialog.INSTANCE. One shared instance is exposed as
 * INSTANCE.
 */
package com.norvavik.amedigital.ui.main.home2;

import android.view.View;

import com.norvavik.amedigital.dialog.ConfirmDialog;

final class ClearSessionClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer. Because the class holds no state, the same object can
     * serve every button.
     */
    public static final ClearSessionClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
        ConfirmDialog.INSTANCE.dismiss();
    }

    ClearSessionClickListener() {
    }

    static {
        ClearSessionClickListener instance = new ClearSessionClickListener();
        INSTANCE = instance;
    }
}
