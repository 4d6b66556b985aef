/*
 * Shows a terms-of-use web page in a WebView inside a session-based activity. onCreate inflates
 * the layout, turns on JavaScript and built-in zoom with the on-screen zoom buttons hidden, and
 * clears the WebView cache. It then turns off the snackbar, wires the back arrow to
 * BackClickListener, sets the cache mode and loads a fixed page address. A LoadingWebViewClient is
 * attached after loadUrl; it gets the activity, the loading container and the same WebView. Every
 * view lookup goes through _$_findCachedViewById, which keeps findViewById results in a map that
 * is created when first needed.
 */
package com.norvavik.amedigital.ui.termsuse;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.presentation.view.webview.LoadingWebViewClient;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TermsOfUseActivity extends SessionBaseActivity {
   /**
    * Map from view id to View; it stays null until the first call to _$_findCachedViewById.
    */
   private HashMap _$_findViewCache;

   // Cache mode 2 is WebSettings.LOAD_NO_CACHE
   private final void configureWebCache() {
      // The cache-mode change applies only above API level 18. On level 18 and below the WebView
      // keeps its default cache mode.
      if (18 < Build.VERSION.SDK_INT) {
         WebView webView = (WebView)this._$_findCachedViewById(ResourceIds.wvTerms);
         Intrinsics.checkExpressionValueIsNotNull(webView, "wvTerms");
         WebSettings settings = webView.getSettings();
         Intrinsics.checkExpressionValueIsNotNull(settings, "wvTerms.settings");
         settings.setCacheMode(2);
      }

   }

   /**
    * Calls findViewById only on the first lookup of an id and serves later lookups from the map. A
    * null result is stored too, but get then returns null again, so a view that is not found is
    * searched for again on every call.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View)this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The content view must be set before the first cached lookup. Otherwise the lookups below
      // return null and the null checks that follow them throw.
      this.setContentView(R.layout.activity_terms_of_use);
      WebView webView = (WebView)this._$_findCachedViewById(ResourceIds.wvTerms);
      Intrinsics.checkExpressionValueIsNotNull(webView, "wvTerms");
      WebSettings settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "wvTerms.settings");
      settings.setJavaScriptEnabled(true);
      // Each settings change fetches the WebView again; after the first lookup these calls hit the
      // map and return the same instance.
      webView = (WebView)this._$_findCachedViewById(ResourceIds.wvTerms);
      Intrinsics.checkExpressionValueIsNotNull(webView, "wvTerms");
      settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "wvTerms.settings");
      settings.setBuiltInZoomControls(true);
      webView = (WebView)this._$_findCachedViewById(ResourceIds.wvTerms);
      Intrinsics.checkExpressionValueIsNotNull(webView, "wvTerms");
      settings = webView.getSettings();
      Intrinsics.checkExpressionValueIsNotNull(settings, "wvTerms.settings");
      settings.setDisplayZoomControls(false);
      ((WebView)this._$_findCachedViewById(ResourceIds.wvTerms)).clearCache(true);
      this.setSnackbarEnabled(false);
      ((ImageView)this._$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
      // Runs before loadUrl so the cache mode is already set when the first request is made.
      this.configureWebCache();
      ((WebView)this._$_findCachedViewById(ResourceIds.wvTerms)).loadUrl("https://www.wallet.example/mb/termos/termos");
      WebView targetWebView = (WebView)this._$_findCachedViewById(ResourceIds.wvTerms);
      Intrinsics.checkExpressionValueIsNotNull(targetWebView, "wvTerms");
      LinearLayout loadingContainer = (LinearLayout)this._$_findCachedViewById(ResourceIds.containerLoading);
      Intrinsics.checkExpressionValueIsNotNull(loadingContainer, "containerLoading");
      webView = (WebView)this._$_findCachedViewById(ResourceIds.wvTerms);
      Intrinsics.checkExpressionValueIsNotNull(webView, "wvTerms");
      // The client is attached only after loadUrl has been called.
      targetWebView.setWebViewClient(new LoadingWebViewClient(this, loadingContainer, webView));
   }
}
