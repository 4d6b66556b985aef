package com.norvavik.amedigital.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvavik.amedigital.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partner sign-in web view opens on the partner's sign-in page, follows the partner's pages and closes on the redirect that carries the code. */
@RunWith(RobolectricTestRunner.class)
public class AmericanasOAuthTest {

    @Test
    public void openingLoadsThePartnersSignInPage() {
        AmericanasOAuthActivity screen = Robolectric.buildActivity(AmericanasOAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AmericanasOAuthActivity.class)).setup().get();
        String loaded = shadowOf((WebView) screen.findViewById(ResourceIds.wvAmericanasOAuth)).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.startsWith("https://login.shop-alpha.example/oauth/authorize?")
                && loaded.contains("redirect_uri=https://wallet.example/app-login"));
    }

    @Test
    public void pagesLoadInTheViewAndTheCodeRedirectClosesIt() {
        AmericanasOAuthActivity screen = Robolectric.buildActivity(AmericanasOAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AmericanasOAuthActivity.class)).setup().get();
        WebView web = screen.findViewById(ResourceIds.wvAmericanasOAuth);
        WebViewClient client = shadowOf(web).getWebViewClient();

        String page = "https://login.shop-alpha.example/oauth/authorize?client_id=app";
        client.shouldOverrideUrlLoading(web, page);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertFalse(screen.isFinishing());

        client.shouldOverrideUrlLoading(web, "https://wallet.example/app-login?code=c0d3");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLoadingViewShowsWhileAPageLoads() {
        AmericanasOAuthActivity screen = Robolectric.buildActivity(AmericanasOAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AmericanasOAuthActivity.class)).setup().get();
        WebView web = screen.findViewById(ResourceIds.wvAmericanasOAuth);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View loading = screen.findViewById(ResourceIds.containerLoading);

        String page = "https://login.shop-alpha.example/oauth/authorize?client_id=app";
        client.onPageStarted(web, page, null);
        assertEquals(View.VISIBLE, loading.getVisibility());
        client.onPageFinished(web, page);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
