/*
 * Checks that the anti-fraud intro starts and that its title is shown with the intro title string.
 */
package com.norvavik.amedigital.ui.signup.checkantifraudintro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavik.amedigital.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The anti-fraud intro opens with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAntiFraudIntroTest {

    @Test
    public void theIntroOpens() {
        CheckAntiFraudIntroActivity intro = Robolectric.setupActivity(CheckAntiFraudIntroActivity.class);

        ViewGroup content = intro.findViewById(android.R.id.content);
        // Depends on layout order: the first view inside the content root's first child must be
        // the title TextView, or the cast fails.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(title.isShown());
        assertEquals(intro.getString(R.string.check_anti_fraud_intro_title), title.getText().toString());
    }
}
