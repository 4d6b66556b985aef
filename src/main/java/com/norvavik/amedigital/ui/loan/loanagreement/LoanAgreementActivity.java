/*
 * Renders a loan agreement as HTML in a WebView. The LoanAgreementResponse arrives as a Parcelable
 * extra, and its HTML is loaded with no base URL and no history URL.
 */
package com.norvavik.amedigital.ui.loan.loanagreement;

import android.os.Bundle;
import android.webkit.WebView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.LoanAgreementResponse;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

/**
 * Shows the loan contract that the checkout hands over under KEY_CONTRACT_BODY.
 */
public final class LoanAgreementActivity extends SessionBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_agreement);
        findViewById(ResourceIds.ivBack).setOnClickListener(view -> onBackPressed());
        LoanAgreementResponse agreement = getIntent().getParcelableExtra("KEY_CONTRACT_BODY");
        String html = agreement != null ? agreement.getHtmlAgreement() : null;
        WebView webView = findViewById(ResourceIds.wvLoanAgreement);
        // A missing extra or missing HTML loads an empty string, so the WebView always gets
        // non-null data and shows a blank page in that case.
        webView.loadDataWithBaseURL(null, html != null ? html : "", "text/html", "UTF-8", null);
    }
}
