/*
 * Shows a remote FAQ page about partner stores in a WebView. onCreate sets the layout, wires the
 * back image to finish the activity, and then calls setupWebView. setupWebView enables JavaScript
 * and pinch zoom without on-screen zoom buttons, disables caching, clears the existing cache,
 * loads the page and attaches a LoadingWebViewClient. Views are fetched through findCachedView,
 * which memoises findViewById results by id.
 */
package com.norvavik.amedigital.ui.utils;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.presentation.view.webview.LoadingWebViewClient;

import java.util.HashMap;

public final class FaqStoresActivity extends AppCompatActivity {
    /**
     * Created on the first lookup; it maps each view id to the view found for it.
     */
    private HashMap _$_findViewCache;

    private final void configureCache(WebView webView) {
        // Applied only on API levels above 18.
        if (18 < Build.VERSION.SDK_INT) {
            WebSettings settings = webView.getSettings();
            // 2: do not use the cache
            settings.setCacheMode(2);
        }
    }

    private final void setupWebView() {
        WebView wvStores = (WebView) findCachedView(ResourceIds.wvStores);
        WebSettings settings = wvStores.getSettings();
        settings.setJavaScriptEnabled(true);
        WebView wvStores1 = (WebView) findCachedView(ResourceIds.wvStores);
        WebSettings settings1 = wvStores1.getSettings();
        settings1.setBuiltInZoomControls(true);
        WebView wvStores2 = (WebView) findCachedView(ResourceIds.wvStores);
        WebSettings settings2 = wvStores2.getSettings();
        settings2.setDisplayZoomControls(false);
        WebView wvStores3 = (WebView) findCachedView(ResourceIds.wvStores);
        configureCache(wvStores3);
        ((WebView) findCachedView(ResourceIds.wvStores)).clearCache(true);
        ((WebView) findCachedView(ResourceIds.wvStores))
                .loadUrl("https://www.wallet.example/mb/faq/pergunta?p=lojas-parceiras/em-quais-lojas-posso-pagar-usando-o-aplicativo");
        WebView wvStores4 = (WebView) findCachedView(ResourceIds.wvStores);
        LinearLayout containerLoading = (LinearLayout) findCachedView(ResourceIds.containerLoading);
        WebView wvStores5 = (WebView) findCachedView(ResourceIds.wvStores);
        // LoadingWebViewClient is given the loading container together with the same WebView.
        wvStores4.setWebViewClient(new LoadingWebViewClient(this, containerLoading, wvStores5));
        WebView wvStores6 = (WebView) findCachedView(ResourceIds.wvStores);
        wvStores6.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findCachedView call; otherwise findViewById returns
        // null and the click-listener setup below fails.
        setContentView(R.layout.activity_faq_stores);
        ((ImageView) findCachedView(ResourceIds.ivBack))
                .setOnClickListener(new FinishClickListener(this));
        setupWebView();
    }

    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A null result is stored but reads back as null, so a missing view is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
