/*
 * Screen that only inflates the activity_pay_loan layout in onCreate; it wires no listeners and
 * holds no state of its own.
 */
package com.norvavik.amedigital.ui.loan.payloan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvavik.amedigital.R;

public final class PayLoanActivity extends AppCompatActivity {
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_pay_loan);
  }
}
