/*
 * Drives a web page for an authorization flow inside an activity. Page start and finish events go
 * to a loading client, and each navigation is checked for a code query parameter; when that
 * parameter appears, the owning activity is closed.
 */
package com.norvavik.amedigital.ui.pay;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvavik.amedigital.presentation.view.webview.LoadingWebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class AmericanasOAuthWebViewClient extends WebViewClient {
    final AmericanasOAuthActivity activity;
    final LoadingWebViewClient loadingClient;

    /**
     * The loading client shows the loading container while a page loads and hides it after.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.loadingClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.loadingClient.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // getQueryParameter returns null when the URL has no code parameter. For example, a URL
        // ending in "?state=x" keeps the user in the page, while one carrying "?code=..." ends the
        // flow.
        String code = Uri.parse(url).getQueryParameter("code");
        if (code == null) {
            view.loadUrl(url);
        } else {
            AmericanasOAuthActivity.closeActivity(this.activity);
        }
        return false;
    }

    AmericanasOAuthWebViewClient(AmericanasOAuthActivity activity, LoadingWebViewClient loadingClient) {
        super();
        this.activity = activity;
        this.loadingClient = loadingClient;
    }
}
