package com.norvavik.amedigital.ui.cashinbilletcheckout;

import android.view.View;

import com.norvavik.amedigital.model.eventbus.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Esta classe é responsável por publicar um {@link GoHomeEvent} e encerrar esta tela.
 */
final class GoHomeClickListener implements View.OnClickListener {
    final CashInBilletCheckoutActivity activity;

    @Override public final void onClick(View view) {
        // The event goes to the default EventBus, so only subscribers registered there receive it;
        // this screen closes right after.
        EventBus.getDefault().post(new GoHomeEvent());
        this.activity.finish();
    }

    GoHomeClickListener(CashInBilletCheckoutActivity activity) {
        this.activity = activity;
    }
}
