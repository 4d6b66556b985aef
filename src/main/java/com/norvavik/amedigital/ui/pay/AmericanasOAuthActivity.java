/*
 * Runs a sign-in page in a WebView that loads the authorize URI taken from
 * AmericanasOAuthAutorizeConfig. onCreate sets the layout and then calls setupWebView.
 * setupWebView turns on pinch zoom, sets the cache mode, clears the cache, loads the URI, and
 * installs AmericanasOAuthWebViewClient wrapped around a LoadingWebViewClient that is bound to the
 * loading container. The static closeActivity lets other classes in the package finish the screen
 * through closeScreen. getCachedView remembers each view lookup, so the repeated WebView lookups
 * return the same instance.
 */
package com.norvavik.amedigital.ui.pay;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.oauth.AmericanasOAuthAutorizeConfig;
import com.norvavik.amedigital.presentation.view.webview.LoadingWebViewClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AmericanasOAuthActivity extends AppCompatActivity {
    private HashMap viewCache;

    /**
     * Static access to the private closeScreen for classes such as the sign-in client.
     */
    public static final void closeActivity(AmericanasOAuthActivity americanasOAuthActivity) {
        americanasOAuthActivity.closeScreen();
    }

    /**
     * Cache mode and cache clearing happen before loadUrl, so the first request already runs under
     * those settings.
     */
    private final void setupWebView() {
        WebView webView = (WebView) getCachedView(ResourceIds.wvAmericanasOAuth);
        Intrinsics.checkNotNullExpressionValue(webView, "wvAmericanasOAuth");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "wvAmericanasOAuth.settings");
        // Together with the next setting, this allows pinch zoom without on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        webView = (WebView) getCachedView(ResourceIds.wvAmericanasOAuth);
        Intrinsics.checkNotNullExpressionValue(webView, "wvAmericanasOAuth");
        settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "wvAmericanasOAuth.settings");
        settings.setDisplayZoomControls(false);
        webView = (WebView) getCachedView(ResourceIds.wvAmericanasOAuth);
        Intrinsics.checkNotNullExpressionValue(webView, "wvAmericanasOAuth");
        configureCache(webView);
        ((WebView) getCachedView(ResourceIds.wvAmericanasOAuth)).clearCache(true);
        webView = (WebView) getCachedView(ResourceIds.wvAmericanasOAuth);
        Intrinsics.checkNotNullExpressionValue(webView, "wvAmericanasOAuth");
        // A new config object supplies the URI on each call.
        webView.loadUrl(new AmericanasOAuthAutorizeConfig().getOAuthURI());
        LinearLayout linearLayout = (LinearLayout) getCachedView(ResourceIds.containerLoading);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "containerLoading");
        WebView loadingWebView = (WebView) getCachedView(ResourceIds.wvAmericanasOAuth);
        Intrinsics.checkNotNullExpressionValue(loadingWebView, "wvAmericanasOAuth");
        // The loading client receives the loading container and the same WebView. The WebView
        // holds one client: the sign-in client, which hands page starts and finishes on to it.
        LoadingWebViewClient loadingClient = new LoadingWebViewClient(this, linearLayout, loadingWebView);
        webView = (WebView) getCachedView(ResourceIds.wvAmericanasOAuth);
        Intrinsics.checkNotNullExpressionValue(webView, "wvAmericanasOAuth");
        // Only this client is set on the WebView; the loading client is reached only through it.
        webView.setWebViewClient(new AmericanasOAuthWebViewClient(this, loadingClient));
        webView = (WebView) getCachedView(ResourceIds.wvAmericanasOAuth);
        Intrinsics.checkNotNullExpressionValue(webView, "wvAmericanasOAuth");
        // A plain chrome client with no overrides.
        webView.setWebChromeClient(new WebChromeClient());
    }

    private final void closeScreen() {
        // Ends this activity; the code sets no result before finishing.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_americanas_oauth);
        setupWebView();
    }

    private final void configureCache(WebView webView) {
        // Applies only on API 19 and above; older devices keep the WebView's default cache mode.
        if (Build.VERSION.SDK_INT > 18) {
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            settings.setCacheMode(2);
        }
    }

    /**
     * Same lazy cache as the other screens: an id that is not found stores null and is searched
     * again on the next call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
