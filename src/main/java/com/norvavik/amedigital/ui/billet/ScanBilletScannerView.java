package com.norvavik.amedigital.ui.billet;

import android.content.Context;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScanBilletScannerView extends ZXingScannerView {
    final ScanBilletActivity activity;

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The scanner's constructor asks for the view finder before this view's fields are set;
        // the context it is built with is the scanning activity.
        return ((ScanBilletActivity) context).new ViewFinder(context);
    }

    ScanBilletScannerView(ScanBilletActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
