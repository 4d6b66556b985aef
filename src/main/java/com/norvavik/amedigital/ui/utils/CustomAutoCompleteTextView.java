/*
 * Provides an AutoCompleteTextView whose filtering ignores the typed text, so the adapter's full
 * suggestion list is offered whatever the user enters.
 */
package com.norvavik.amedigital.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public final class CustomAutoCompleteTextView extends AutoCompleteTextView {
    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    // Always filters with an empty constraint so that every suggestion is shown
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // The key code is still passed through unchanged.
        super.performFiltering("", keyCode);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
