package com.norvavik.amedigital.ui.pay;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class AmericanasOAuthWebViewClient extends WebViewClient {
    final AmericanasOAuthActivity activity;

    /**
     * A URL that carries a code query parameter closes the activity, and the code value is not
     * read further. Returning false leaves loading to the WebView.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        String code = Uri.parse(url).getQueryParameter("code");
        if (code == null) {
            view.loadUrl(url);
        } else {
            AmericanasOAuthActivity.closeActivity(this.activity);
        }
        return false;
    }

    AmericanasOAuthWebViewClient(AmericanasOAuthActivity activity) {
        super();
        this.activity = activity;
    }
}
