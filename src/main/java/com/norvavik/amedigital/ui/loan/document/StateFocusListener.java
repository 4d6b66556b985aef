/*
 * When the view gains focus, clicks the state button so its picker dialog opens without a separate
 * tap. Losing focus does nothing.
 */
package com.norvavik.amedigital.ui.loan.document;

import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.ResourceIds;

final class StateFocusListener implements View.OnFocusChangeListener {
    final PersonalDataFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        if (isFocus) {
            // Looks the state button up from the fragment instead of using the focused view
            // argument.
            view = (Button)this.fragment.getViewById(ResourceIds.inputStateEmitter);
            ((Button)view).performClick();
        }
    }

    StateFocusListener(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }
}
