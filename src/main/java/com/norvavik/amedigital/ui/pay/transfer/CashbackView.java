/*
 * Responds to a feature toggle by showing or hiding the transfer screen's cashback row and
 * choosing what a tap on it does. When enabled, the row is shown and a tap selects the cashback
 * transfer. When disabled, the row stays visible but a tap runs the toggle's callback instead.
 * When invisible, the row is hidden and its click listener is left unchanged. Every callback finds
 * the row through the activity's view cache, so the activity's layout must already contain it or
 * the Kotlin null check throws.
 */
package com.norvavik.amedigital.ui.pay.transfer;

public final class CashbackView implements com.norvavik.amedigital.util.FeatureToggle.FeatureToggleListener {
    final com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity;

    CashbackView(com.norvavik.amedigital.ui.pay.transfer.TransferActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onEnabled() {
        android.widget.LinearLayout containerCashbackTransfer = (android.widget.LinearLayout)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerCashbackTransfer);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object)containerCashbackTransfer, "containerCashbackTransfer");
        // 0 is View.VISIBLE.
        containerCashbackTransfer.setVisibility(0);
        ((android.widget.LinearLayout)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerCashbackTransfer)).setOnClickListener((android.view.View.OnClickListener)(android.view.View.OnClickListener)(new CashbackRowClickListener(this)));
    }

    @Override
    public void onInvisible() {
        android.widget.LinearLayout containerCashbackTransfer = (android.widget.LinearLayout)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerCashbackTransfer);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object)containerCashbackTransfer, "containerCashbackTransfer");
        // 8 is View.GONE, so the row also gives up its space in the layout.
        containerCashbackTransfer.setVisibility(8);
    }

    @Override
    public void onDisabled(kotlin.jvm.functions.Function1<? super android.content.Context, kotlin.Unit> clickListener) {
        // A null callback throws here, before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull((Object)clickListener, "clickListener");
        android.widget.LinearLayout containerCashbackTransfer = (android.widget.LinearLayout)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerCashbackTransfer);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object)containerCashbackTransfer, "containerCashbackTransfer");
        // The row stays visible while disabled, so the user can still tap it and reach the
        // toggle's callback.
        containerCashbackTransfer.setVisibility(0);
        ((android.widget.LinearLayout)this.activity._$_findCachedViewById(com.norvavik.amedigital.ResourceIds.containerCashbackTransfer)).setOnClickListener((android.view.View.OnClickListener)(android.view.View.OnClickListener)(new CashbackCallbackClickListener(this, clickListener)));
    }

}
