/*
 * Receipt screen for a gift card purchase. It reads four string extras from the launching intent,
 * puts each in its own TextView, and makes the confirm button finish the activity.
 */
package com.norvavik.amedigital.ui.egift.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

/**
 * The gift card bought: who receives it, at which e-mail, its certificate number and its amount,
 * as PayEgiftActivity hands them over. The button closes the screen.
 */
public final class PayEgiftSuccessActivity extends SessionBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_egift_success);
        ((TextView) findViewById(R.id.tvEgiftReceiverName)).setText(getIntent().getStringExtra("KEY_FULL_NAME"));
        ((TextView) findViewById(R.id.tvEgiftReceiverEmail)).setText(getIntent().getStringExtra("KEY_EMAIL"));
        ((TextView) findViewById(R.id.tvEgiftCertificate)).setText(getIntent().getStringExtra("KEY_EGIFT_CERTIFICATE"));
        ((TextView) findViewById(R.id.tvAmount)).setText(getIntent().getStringExtra("KEY_EGIFT_AMOUNT"));
        ((Button) findViewById(R.id.btConfirm)).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Closes the success screen.
     */
    static final class FinishClickListener implements View.OnClickListener {
        private final PayEgiftSuccessActivity activity;

        FinishClickListener(PayEgiftSuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }
}
