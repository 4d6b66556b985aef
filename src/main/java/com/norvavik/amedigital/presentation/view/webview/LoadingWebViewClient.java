/*
 * WebViewClient that shows a loading view while a page loads, reveals the WebView when loading
 * finishes, and routes link clicks. Both shouldOverrideUrlLoading overloads turn the link into a
 * Uri and pass it to handleUri. The return value of handleUri tells the WebView to skip the load
 * (true) or load the link itself (false). A failed main-frame load shows an alert only when the
 * context given at construction is a SessionBaseActivity.
 */
package com.norvavik.amedigital.presentation.view.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

public final class LoadingWebViewClient extends WebViewClient {
    private final Context context;
    private final View loadingView;
    private final WebView webView;

    private final void showConnectionError(SessionBaseActivity activity) {
        // The alert's button is a RetryClickListener, which dismisses the dialog and does not
        // reload the page.
        activity.getViewDialog().showAlert(
                activity,
                activity.getString(R.string.generic_title_message_error),
                "Sem conexão com a internet",
                "OK",
                new RetryClickListener(activity),
                false
        );
    }

    public LoadingWebViewClient(Context context, View loadingView, WebView webView) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(loadingView, "loadingView");
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        this.context = context;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        super.onPageStarted(view, url, favicon);
        // 0 is View.VISIBLE. The WebView is not hidden here, so on later navigations the loading
        // view appears over the page that is already showing.
        this.loadingView.setVisibility(0);
    }

    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // 8 is View.GONE, which removes the loading view from the layout; the WebView is then made
        // visible in case it started hidden.
        this.loadingView.setVisibility(8);
        this.webView.setVisibility(0);
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Context context = this.context;
        // Failures of subresources such as images are ignored, and any other Context, for example
        // an application context, gets no alert.
        if (request.isForMainFrame() && context instanceof SessionBaseActivity) {
            this.showConnectionError((SessionBaseActivity)context);
        }

    }

    /**
     * Older platform versions call this String variant; API 24 and later call the
     * WebResourceRequest overload below. Both end in handleUri.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Uri uri = Uri.parse(url);
        String name = "uri";
        Intrinsics.checkExpressionValueIsNotNull(uri, name);
        return this.handleUri(uri);
    }

    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Uri uri = request.getUrl();
        String name = "uri";
        Intrinsics.checkExpressionValueIsNotNull(uri, name);
        return this.handleUri(uri);
    }

    // Phone and mail links go to the system apps, links outside the site open externally,
    // and http(s) links on the site stay in the WebView.
    private final boolean handleUri(Uri uri) {
        String url = uri.toString();
        Intrinsics.checkExpressionValueIsNotNull(url, "uri.toString()");
        boolean result;
        Intent intent;
        // The tel and mailto checks come before the host test because these URIs have no host and
        // would otherwise be opened as external links. The prefix tests are case sensitive, so
        // "TEL:" falls through to the later branches.
        if (StringsKt.startsWith(url, "tel:", false)) {
            Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            this.context.startActivity(dialIntent);
            result = true;
        } else if (StringsKt.startsWith(url, "mailto:", false)) {
            intent = new Intent("android.intent.action.SEND");
            intent.setType("application/octet-stream");
            List parts = StringsKt.split((CharSequence)url, new String[]{":"}, false, 0);
            if (parts.size() >= 2) {
                intent.putExtra("android.intent.extra.EMAIL", new String[]{(String)parts.get(1)});
            }

            intent.putExtra("android.intent.extra.SUBJECT", "");
            this.context.startActivity(intent);
            result = true;
        } else if (!isSiteHost(uri)) {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.context.startActivity(viewIntent);
            result = true;
        } else if (!StringsKt.startsWith(url, "http:", false) && !StringsKt.startsWith(url, "https:", false)) {
            result = true;
        } else {
            // False lets the WebView load on-site http and https links itself.
            result = false;
        }

        return result;
    }

    private static boolean isSiteHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        // Lowercasing with Locale.ROOT makes the match ignore case whatever the device language
        // is. The leading dot in the suffix test stops a host that only ends in the same letters,
        // without a dot before them, from matching.
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("amedigital.com") || host.endsWith(".amedigital.com");
    }
}
