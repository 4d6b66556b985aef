/*
 * Builds PayLoanActivity and checks that its layout's first view is a TextView showing the
 * pay_loan_title string.
 */
package com.norvavik.amedigital.ui.loan.payloan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavik.amedigital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay-a-loan screen opens with its title. */
@RunWith(RobolectricTestRunner.class)
public class PayLoanTest {

    @Test
    public void theScreenOpensWithItsTitle() {
        PayLoanActivity screen = Robolectric.buildActivity(PayLoanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayLoanActivity.class)).setup().get();

        ViewGroup content = screen.findViewById(android.R.id.content);
        // Depends on layout structure: the title must be the first view inside the first child of
        // the content frame. Otherwise the cast or the text check fails.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(screen.getString(R.string.pay_loan_title), title.getText().toString());
    }
}
