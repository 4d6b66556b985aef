/*
 * Ties one ClassificationSubject to a click, passing that captured subject to the stored function
 * on every tap and discarding the function's result.
 */
package com.norvavik.amedigital.ui.faq.adapter;

import android.view.View;

import com.norvavik.amedigital.model.faq.ClassificationSubject;

import kotlin.jvm.functions.Function1;

final class ClassificationSubjectClickListener implements View.OnClickListener {
    final ClassificationSubject subject;
    final Function1 clickCallback;

    @Override
    public final void onClick(View it) {
        this.clickCallback.invoke(this.subject);
    }

    ClassificationSubjectClickListener(Function1 clickCallback, ClassificationSubject subject) {
        this.clickCallback = clickCallback;
        this.subject = subject;
    }
}
