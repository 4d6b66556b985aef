/*
 * Shows the anti-fraud check introduction screen by inflating its layout on creation. The activity
 * keeps no state and handles no input itself.
 */
package com.norvavik.amedigital.ui.signup.checkantifraudintro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvavik.amedigital.R;

public final class CheckAntiFraudIntroActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_anti_fraud_intro);
    }
}
