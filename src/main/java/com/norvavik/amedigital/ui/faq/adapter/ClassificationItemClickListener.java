/*
 * Ties one Classification to a click: each tap passes that same item to the stored one-argument
 * function and ignores its result.
 */
package com.norvavik.amedigital.ui.faq.adapter;

import android.view.View;

import com.norvavik.amedigital.model.faq.Classification;

import kotlin.jvm.functions.Function1;

final class ClassificationItemClickListener implements View.OnClickListener {
    final Classification classification;
    final Function1 clickCallback;

    @Override
    public final void onClick(View it) {
        // Every tap sends the item captured at bind time, so repeated taps deliver the same
        // Classification.
        this.clickCallback.invoke(this.classification);
    }

    ClassificationItemClickListener(Function1 clickCallback, Classification classification) {
        this.clickCallback = clickCallback;
        this.classification = classification;
    }
}
