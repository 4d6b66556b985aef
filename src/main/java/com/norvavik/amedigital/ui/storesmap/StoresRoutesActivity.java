/*
 * Screen that shows a route between two positions in a web view. onCreate sets up the web view and
 * reads the current and store positions from the intent. From them it builds a directions URL and
 * loads it, or it shows an error dialog if either extra is missing. The inner client shows a
 * loading view during each load; on finish it injects the style sheet and reveals the web view,
 * and three seconds later it injects the behaviour script and hides the loading view.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;

public final class StoresRoutesActivity
        extends SessionBaseActivity {
    /**
     * Reads the whole style.css asset, Base64-encodes it, and runs a page script that decodes it
     * with atob and appends it to the head as a style element. The encoding keeps quotes in the
     * CSS from ending the JavaScript string literal.
     */
    private void injectStyleSheet() {
        try {
            InputStream inputStream = getAssets().open("style.css");
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "this");
            byte[] styleSheet = ByteStreamsKt.readBytes(inputStream);
            inputStream.close();
            String string = Base64.encodeToString(styleSheet, 2);
            WebView wvRoutes = (WebView) findCachedView(ResourceIds.wvRoutes);
            wvRoutes.loadUrl("javascript:(function() {" + "var parent = document.getElementsByTagName('head').item(0);" + "var style = document.createElement('style');" + "style.type = 'text/css';" + "style.innerHTML = window.atob('" + string + "');" + "parent.appendChild(style)" + "})()");
        } catch (Exception e) {
            // Any failure, such as a missing asset, is printed and the page is left unstyled.
            e.printStackTrace();
        }

    }

    /**
     * Reads js/behaviour.js as UTF-8 text and runs it in the page as an immediately invoked
     * expression, so the asset must hold a single function expression; if reading fails, nothing
     * runs.
     */
    private void injectBehaviourScript() {
        String script = null;
        try {
            InputStream inputStream = getAssets().open("js/behaviour.js");
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "inputStream");
            InputStreamReader fileReader = new InputStreamReader(inputStream, Charsets.UTF_8);
            // The reader is wrapped in a BufferedReader with an 8192-character buffer.
            BufferedReader reader = (Object) fileReader instanceof BufferedReader ? (BufferedReader) (Object) fileReader : new BufferedReader(fileReader, 8192);
            String text;
            try {
                text = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                // closeFinally closes the reader on both paths; when the read has already failed,
                // a close failure is attached to that read error.
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            CloseableKt.closeFinally(reader, null);
            script = text;
        } catch (Exception e) {
            // A missing or unreadable script is skipped.
        }
        // script stays null when the asset could not be read, so no script runs.
        if (script != null) {
            WebView wvWebView = (WebView) findCachedView(ResourceIds.wvRoutes);
            wvWebView.loadUrl("javascript:(" + script + ")()");
        }

    }

    /**
     * These static entry points let the web view client and the delayed runnable reach the private
     * injection methods.
     */
    public static final void injectStyle(StoresRoutesActivity activity) {
        activity.injectStyleSheet();
    }

    public static final void injectBehaviour(StoresRoutesActivity activity) {
        activity.injectBehaviourScript();
    }

    /**
     * Gives HideLoadingViewRunnable access to the client's private loading view.
     */
    public static final View getLoadingView(RoutesWebViewClient client) {
        return client.loadingView;
    }

    /**
     * Web view client that drives the loading view and the injections for the routes page. It
     * toggles the loading view and the web view it was given, and uses the enclosing activity for
     * injection and alerts.
     */
    public final class RoutesWebViewClient extends WebViewClient {

        public RoutesWebViewClient(View loadingView, WebView webView) {
            super();
            // Throws if either view is null, so both must exist in the layout.
            Intrinsics.checkParameterIsNotNull(loadingView, "loadingView");
            Intrinsics.checkParameterIsNotNull(webView, "webView");

            this.loadingView = loadingView;
            this.webView = webView;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(url, "url");
            super.onPageStarted(view, url, favicon);
            // Each new page load shows the loading view again.
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(url, "url");
            super.onPageFinished(view, url);
            // The style sheet goes in at once, while the behaviour script waits for the delayed
            // runnable.
            injectStyle(outer);
            webView.setVisibility(View.VISIBLE);
            // After 3000 ms the runnable injects the behaviour script and hides the loading view;
            // each finished page posts its own runnable.
            new Handler().postDelayed(new HideLoadingViewRunnable(this), 3000L);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only errors of the main document raise the alert; failures of images, scripts or
            // other sub-resources are ignored.
            if (request.isForMainFrame()) {
                showNetworkError(outer);
            }
        }

        private void showNetworkError(SessionBaseActivity sessionBaseActivity) {
            // Shows an alert with the generic error title, a fixed no-connection message and an OK
            // button handled by a menu click listener built on the activity.
            sessionBaseActivity.getViewDialog().showAlert(sessionBaseActivity, sessionBaseActivity.getString(R.string.generic_title_message_error), "Sem conexão com a internet", "OK", new SessionBaseMenuClickListener(sessionBaseActivity), false);
        }

        private final View loadingView;
        private final WebView webView;
        // Enclosing activity, reachable from helpers outside this class.
        final StoresRoutesActivity outer = StoresRoutesActivity.this;
    }

    private void configureCache() {
        // On API levels above 18 the routes web view's cache mode is set to 2; on 18 or below the
        // default mode stays.
        if (18 < Build.VERSION.SDK_INT) {
            WebView wvRoutes = (WebView) findCachedView(ResourceIds.wvRoutes);

            Intrinsics.checkExpressionValueIsNotNull(wvRoutes, "wvRoutes");
            WebSettings webSettings = wvRoutes.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(webSettings, "wvRoutes.settings");
            webSettings.setCacheMode(2);
        }

    }

    private void showErrorDialog() {
        // Shown when the intent lacks a position; the OK button is handled by a routes menu click
        // listener on this activity.
        getViewDialog().showAlert(this, getString(R.string.generic_title_message_error), getString(R.string.generic_message_error), getString(R.string.ok_label), new StoresRoutesMenuClickListener(this), false);
    }


    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any cached view lookup, or findViewById would return null
        // and the checks below would throw.
        setContentView(R.layout.activity_stores_routes);

        WebView wvRoutes = (WebView) findCachedView(ResourceIds.wvRoutes);
        Intrinsics.checkExpressionValueIsNotNull(wvRoutes, "wvRoutes");
        WebSettings webSettings = wvRoutes.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "wvRoutes.settings");
        // JavaScript must be on for the style and behaviour injections, which run through
        // javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        wvRoutes = (WebView) findCachedView(ResourceIds.wvRoutes);
        Intrinsics.checkExpressionValueIsNotNull(wvRoutes, "wvRoutes");
        webSettings = wvRoutes.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "wvRoutes.settings");
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        wvRoutes = (WebView) findCachedView(ResourceIds.wvRoutes);
        Intrinsics.checkExpressionValueIsNotNull(wvRoutes, "wvRoutes");
        webSettings = wvRoutes.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(webSettings, "wvRoutes.settings");
        webSettings.setDisplayZoomControls(false);
        ((WebView) findCachedView(ResourceIds.wvRoutes)).clearCache(true);
        setSnackbarEnabled(false);
        ((ImageView) findCachedView(ResourceIds.ivBack)).setOnClickListener(new StoresRoutesBackClickListener(this));
        // The cache mode is set before the routes URL is loaded below.
        configureCache();
        // Both extras are required; if either is missing, no page loads and only the error dialog
        // appears.
        if (getIntent().hasExtra("KEY_STORES_STORE_POSITION") && getIntent().hasExtra("KEY_STORES_CURRENT_POSITION")) {

            // Each extra is cast to LatLng, and the check throws if the extra holds null.
            Parcelable parcelableExtra = getIntent().getParcelableExtra("KEY_STORES_CURRENT_POSITION");
            Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtr\u2026_STORES_CURRENT_POSITION)");
            LatLng now = (LatLng) parcelableExtra;
            parcelableExtra = getIntent().getParcelableExtra("KEY_STORES_STORE_POSITION");
            Intrinsics.checkExpressionValueIsNotNull(parcelableExtra, "intent.getParcelableExtr\u2026EY_STORES_STORE_POSITION)");
            LatLng then = (LatLng) parcelableExtra;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // Coordinates always use '.' as decimal separator, since ',' separates them in the URL.
            String latitudeNow = String.format(Locale.US, "%f", Arrays.copyOf(new Object[]{now.latitude}, 1));
            Intrinsics.checkExpressionValueIsNotNull(latitudeNow, "java.lang.String.format(format, *args)");
            stringCompanion = StringCompanionObject.INSTANCE;
            String longitudeNow = String.format(Locale.US, "%f", Arrays.copyOf(new Object[]{now.longitude}, 1));
            Intrinsics.checkExpressionValueIsNotNull(longitudeNow, "java.lang.String.format(format, *args)");
            // For example, latitudes and longitudes of -23.5 and -46.6 format with %f as
            // -23.500000,-46.600000.
            String coordsNow = latitudeNow + ',' + longitudeNow;
            stringCompanion = StringCompanionObject.INSTANCE;
            String latitudeThen = String.format(Locale.US, "%f", Arrays.copyOf(new Object[]{then.latitude}, 1));
            Intrinsics.checkExpressionValueIsNotNull(latitudeThen, "java.lang.String.format(format, *args)");
            stringCompanion = StringCompanionObject.INSTANCE;
            String longitudeThen = String.format(Locale.US, "%f", Arrays.copyOf(new Object[]{then.longitude}, 1));
            Intrinsics.checkExpressionValueIsNotNull(longitudeThen, "java.lang.String.format(format, *args)");
            String coordsThen = latitudeThen + ',' + longitudeThen;
            stringCompanion = StringCompanionObject.INSTANCE;
            String source = String.format("https://maps.google.com/maps?saddr=%s", Arrays.copyOf(new Object[]{coordsNow}, 1));
            Intrinsics.checkExpressionValueIsNotNull(source, "java.lang.String.format(format, *args)");
            stringCompanion = StringCompanionObject.INSTANCE;
            String destination = String.format("daddr=%s", Arrays.copyOf(new Object[]{coordsThen}, 1));
            Intrinsics.checkExpressionValueIsNotNull(destination, "java.lang.String.format(format, *args)");
            // The source and destination parts are joined with '&', e.g.
            // ...saddr=1.000000,2.000000&daddr=3.000000,4.000000.
            String routesUrl = source + '&' + destination;
            wvRoutes = (WebView) findCachedView(ResourceIds.wvRoutes);
            Intrinsics.checkExpressionValueIsNotNull(wvRoutes, "wvRoutes");
            LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.containerLoading);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "containerLoading");
            WebView clientWebView = (WebView) findCachedView(ResourceIds.wvRoutes);
            Intrinsics.checkExpressionValueIsNotNull(clientWebView, "wvRoutes");
            // The client is set before loadUrl, so the first page's start, finish and error
            // callbacks reach it.
            wvRoutes.setWebViewClient((WebViewClient) (new RoutesWebViewClient(linearLayout, clientWebView)));
            ((WebView) findCachedView(ResourceIds.wvRoutes)).loadUrl(routesUrl);

        } else {
            showErrorDialog();
        }

    }

    /**
     * Returns the view with the given id, finding it once and caching it in a lazily created map.
     * A null lookup is stored, but it is retried on the next call because a null entry counts as
     * missing.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Created on the first lookup and keyed by view id.
     */
    private HashMap viewCache;
}
