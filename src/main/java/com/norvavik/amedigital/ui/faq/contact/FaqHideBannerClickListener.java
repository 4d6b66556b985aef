/*
 * Hides the bfInclude view in the fragment's layout on click, setting it to GONE so it also stops
 * taking space in the layout.
 */
package com.norvavik.amedigital.ui.faq.contact;

import android.view.View;

import com.norvavik.amedigital.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

final class FaqHideBannerClickListener implements View.OnClickListener {
    final FaqSendEmailFragment fragment;

    @Override
    public final void onClick(View it) {
        // requireView throws if the fragment has no view at click time, so this only works while
        // the layout exists.
        View bfInclude = fragment.requireView().findViewById(ResourceIds.bfInclude);
        Intrinsics.checkExpressionValueIsNotNull(bfInclude, "bfInclude");
        bfInclude.setVisibility(View.GONE);
    }

    FaqHideBannerClickListener(FaqSendEmailFragment faqSendEmailFragment) {
        this.fragment = faqSendEmailFragment;
    }
}
