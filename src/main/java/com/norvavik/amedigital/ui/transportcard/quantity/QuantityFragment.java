/*
 * Lets the user choose how many units of one transport product to buy and hands the choice to
 * payment. The product and the card, city and place-name strings arrive as arguments from
 * Companion.newInstance. The quantity lives only as text in the tvQuantityPass view. The plus,
 * minus and picker listeners rewrite it and call refreshTotals, which recomputes the total price
 * and sets the plus and minus buttons' enabled state from the product bounds. The confirm listener
 * then reads the shown quantity and total back from the views and starts PayTransportCardActivity.
 */
package com.norvavik.amedigital.ui.transportcard.quantity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ext.TextViewUtilsKt;
import com.norvavik.amedigital.dialog.CustomAlertDialog;
import com.norvavik.amedigital.model.transportcard.TransportProduct;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;
import com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardActivity;
import com.norvavik.amedigital.util.CurrencyFormatter;
import com.norvavik.amedigital.util.IntentLauncher;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fragment in which the user picks how many passes of a transport product to buy.
 * Instances are created through {@link Companion#newInstance}.
 */
public final class QuantityFragment extends SessionBaseFragment {

    @Inject
    public CustomAlertDialog presenter;

    /**
     * Read from the arguments in onViewCreated; null until then, and null if the argument is
     * absent.
     */
    private TransportProduct product;
    /**
     * Picker dialog shared with DialogItemClickListener through getDialog and setDialog.
     */
    private AlertDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transport_product_quantity, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        Bundle arguments = getArguments();
        product = arguments != null ? (TransportProduct) arguments.getParcelable("KEY_TRANSPORT_PRODUCT") : null;
        // updateTotals must run after product is set: with a null product the total would be 0 and
        // the plus button disabled.
        updateTotals();
    }

    /**
     * Each view comes from the cache lookup; if an id is missing from the layout, the lookup
     * returns null and setting the listener throws NullPointerException.
     */
    private void bindClickListeners() {
        ((TextView) findCachedView(ResourceIds.btSum)).setOnClickListener(new IncreaseClickListener(this));
        ((TextView) findCachedView(ResourceIds.btSubtract)).setOnClickListener(new DecreaseClickListener(this));
        ((TextView) findCachedView(ResourceIds.tvQuantityPass)).setOnClickListener(new TransportQuantityClickListener(this));
        ((Button) findCachedView(ResourceIds.btConfirm)).setOnClickListener(new ConfirmClickListener(this));
    }

    private void updateSubtractEnabled() {
        TextView tvQuantityPass = (TextView) findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantityPass, "tvQuantityPass");
        int quantity = Integer.parseInt(tvQuantityPass.getText().toString());
        TextView btSubtract = (TextView) findCachedView(ResourceIds.btSubtract);
        Intrinsics.checkExpressionValueIsNotNull(btSubtract, "btSubtract");
        // Minus stays enabled only while the quantity exceeds the product minimum, e.g. minimum 1
        // and quantity 1 disables it; with no product the bound is 0.
        btSubtract.setEnabled(quantity > (product != null ? product.getMinQuantity() : 0));
    }

    private void updateSumEnabled() {
        TextView tvQuantityPass = (TextView) findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantityPass, "tvQuantityPass");

        int quantity = Integer.parseInt(tvQuantityPass.getText().toString());
        TextView btSum = (TextView) findCachedView(ResourceIds.btSum);
        Intrinsics.checkExpressionValueIsNotNull(btSum, "btSum");
        // Plus stays enabled only while the quantity is below the product maximum; with no product
        // the bound is 0, so plus is disabled for any quantity of 0 or more.
        btSum.setEnabled(quantity < (product != null ? product.getMaxQuantity() : 0));
    }

    private void updateTotals() {
        TextView tvQuantityPass = (TextView) findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantityPass, "tvQuantityPass");
        int quantity = Integer.parseInt(tvQuantityPass.getText().toString());

        TextView tvValuePass = (TextView) findCachedView(ResourceIds.tvValuePass);
        Intrinsics.checkExpressionValueIsNotNull(tvValuePass, "tvValuePass");
        // The total is quantity times unit price in cents, computed as a long: 3 passes at 450
        // cents give 1350 before formatting.
        tvValuePass.setText(CurrencyFormatter.INSTANCE.formatCurrency((long) quantity * (product != null ? product.getUnitPriceCents() : 0L)));

        // Both button states are recomputed from the shown quantity, so every caller of
        // refreshTotals keeps them in step with the text.
        updateSumEnabled();
        updateSubtractEnabled();
    }

    private void startPayment() {
        int quantity;
        long amount;
        Bundle arguments = getArguments();
        // Product and strings are read again from the arguments rather than from the product
        // field; missing values go into the intent as null.
        TransportProduct product = arguments != null ? (TransportProduct) arguments.getParcelable("KEY_TRANSPORT_PRODUCT") : null;
        Bundle arguments2 = getArguments();
        String cardId = arguments2 != null ? arguments2.getString("KEY_TRANSPORT_CARD_ID") : null;
        Bundle arguments3 = getArguments();
        String cityId = arguments3 != null ? arguments3.getString("KEY_TRANSPORT_CITY_ID") : null;
        Bundle arguments4 = getArguments();
        String placeName = arguments4 != null ? arguments4.getString("KEY_TRANSPORT_UI_PLACE_NAME") : null;
        TextView tvValuePass = (TextView) findCachedView(ResourceIds.tvValuePass);
        Intrinsics.checkExpressionValueIsNotNull(tvValuePass, "tvValuePass");
        // The amount is parsed back from the total text that updateTotals last wrote, so it
        // follows the value currently displayed rather than being recomputed.
        amount = CurrencyFormatter.INSTANCE.parseCurrency(TextViewUtilsKt.getTextValue(tvValuePass));
        TextView tvQuantityPass = (TextView) findCachedView(ResourceIds.tvQuantityPass);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantityPass, "tvQuantityPass");
        quantity = Integer.parseInt(tvQuantityPass.getText().toString());
        Intent intent = new Intent(getContext(), PayTransportCardActivity.class);
        intent.putExtra("KEY_TRANSPORT_PRODUCT", product);
        intent.putExtra("KEY_TRANSPORT_CARD_ID", cardId);
        intent.putExtra("KEY_TRANSPORT_CITY_ID", cityId);
        intent.putExtra("KEY_TRANSPORT_UI_PLACE_NAME", placeName);
        intent.putExtra("KEY_TRANSPORT_RECHARGE_AMOUNT", amount);
        // Unlike the monthly path in ProductsFragment, this intent also carries the chosen
        // quantity.
        intent.putExtra("KEY_TRANSPORT_QUANTITY", quantity);
        IntentLauncher.instance.startActivityForResult(getActivity(), intent, 99);
    }

    public QuantityFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed hierarchy, so a recreated view is looked
        // up afresh.
        clearFindViewByIdCache();
    }

    private HashMap viewCache;

    /** Looks up a view of this fragment by id, caching the result. */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null entry, either never looked up or cached as not found, leads to a new
        // findViewById.
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Nullable
    public TransportProduct getProduct() {
        return product;
    }

    /**
     * Static accessors let listeners in this package read and replace the private dialog field.
     */
    public static AlertDialog getDialog(QuantityFragment fragment) {
        return fragment.dialog;
    }

    public static void setDialog(QuantityFragment fragment, AlertDialog dialog) {
        fragment.dialog = dialog;
    }

    /**
     * Static bridges used by the click listeners to reach the private startPayment and
     * updateTotals.
     */
    public static void confirmPurchase(QuantityFragment fragment) {
        fragment.startPayment();
    }

    public static void refreshTotals(QuantityFragment fragment) {
        fragment.updateTotals();
    }

    /**
     * Factory for new instances of this fragment with the provided parameters.
     */

    public static final QuantityFragment.Companion companion = new QuantityFragment.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NotNull
        public final QuantityFragment newInstance(@NotNull String cardId, @NotNull String cityId, @NotNull String placeName, @NotNull TransportProduct transportProduct) {
            QuantityFragment fragment = new QuantityFragment();
            Bundle args = new Bundle();
            args.putString("KEY_TRANSPORT_CITY_ID", cityId);
            args.putString("KEY_TRANSPORT_CARD_ID", cardId);
            args.putString("KEY_TRANSPORT_UI_PLACE_NAME", placeName);
            args.putParcelable("KEY_TRANSPORT_PRODUCT", transportProduct);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
