/*
 * Keeps input on the first empty digit of the six-field SMS code row. Whenever a field carrying
 * this listener gains focus, it checks etSMS1 through etSMS5 in order and requests focus on the
 * first one whose text is empty. If the first five all hold text, it falls back to etSMS6. Views
 * are fetched through the activity's findCachedView cache, and losing focus does nothing.
 */
package com.norvavik.amedigital.ui.loan.loansmsverify;

import android.view.View;
import android.widget.EditText;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class FocusFirstEmptyListener implements View.OnFocusChangeListener {
    /**
     * The activity is held only to reach the cached field views.
     */
    final LoanSmsVerifyActivity activity;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Example: with fields 1 and 2 filled and field 3 empty, tapping field 5 moves focus to
        // field 3.
        if (hasFocus) {
            EditText field = (EditText)this.activity.findCachedView(ResourceIds.etSMS1);
            Intrinsics.checkExpressionValueIsNotNull(field, "etSMS1");
            String first = field.getText().toString();
            // Text is compared with the empty string, so a field holding any character, even a
            // space, counts as filled.
            if (Intrinsics.areEqual(first, "")) {
                ((EditText)this.activity.findCachedView(ResourceIds.etSMS1)).requestFocus();
            } else {
                field = (EditText)this.activity.findCachedView(ResourceIds.etSMS2);
                Intrinsics.checkExpressionValueIsNotNull(field, "etSMS2");
                String second = field.getText().toString();
                if (Intrinsics.areEqual(second, "")) {
                    ((EditText)this.activity.findCachedView(ResourceIds.etSMS2)).requestFocus();
                } else {
                    field = (EditText)this.activity.findCachedView(ResourceIds.etSMS3);
                    Intrinsics.checkExpressionValueIsNotNull(field, "etSMS3");
                    String third = field.getText().toString();
                    if (Intrinsics.areEqual(third, "")) {
                        ((EditText)this.activity.findCachedView(ResourceIds.etSMS3)).requestFocus();
                    } else {
                        field = (EditText)this.activity.findCachedView(ResourceIds.etSMS4);
                        Intrinsics.checkExpressionValueIsNotNull(field, "etSMS4");
                        String fourth = field.getText().toString();
                        if (Intrinsics.areEqual(fourth, "")) {
                            ((EditText)this.activity.findCachedView(ResourceIds.etSMS4)).requestFocus();
                        } else {
                            // etSMS6 itself is never checked. Once fields 1 to 5 hold text, it
                            // receives focus whether or not it already has a digit.
                            field = (EditText)this.activity.findCachedView(ResourceIds.etSMS5);
                            Intrinsics.checkExpressionValueIsNotNull(field, "etSMS5");
                            String fifth = field.getText().toString();
                            if (Intrinsics.areEqual(fifth, "")) {
                                ((EditText)this.activity.findCachedView(ResourceIds.etSMS5)).requestFocus();
                            } else {
                                ((EditText)this.activity.findCachedView(ResourceIds.etSMS6)).requestFocus();
                            }
                        }
                    }
                }
            }
        }

    }

    FocusFirstEmptyListener(LoanSmsVerifyActivity activity) {
        this.activity = activity;
    }
}
