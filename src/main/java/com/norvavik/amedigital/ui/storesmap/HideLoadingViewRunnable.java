/*
 * Runnable, posted after a routes page finishes loading, that injects the behaviour script into
 * the routes web view and then hides the client's loading view.
 */
package com.norvavik.amedigital.ui.storesmap;

import android.view.View;

final class HideLoadingViewRunnable implements Runnable {
    HideLoadingViewRunnable(StoresRoutesActivity.RoutesWebViewClient routesWebViewClient) {
        client = routesWebViewClient;
    }

    @Override
    public final void run() {
        StoresRoutesActivity.injectBehaviour(client.outer);
        StoresRoutesActivity.getLoadingView(client).setVisibility(View.GONE);

    }

    final StoresRoutesActivity.RoutesWebViewClient client;
}
