/*
 * Shows the transport products passed in its arguments as a list and routes a tapped product to
 * the next step. Arguments are set by Companion.newInstance. onViewCreated builds the adapter from
 * the product list with a ProductSelectedHandler, whose clicks come back through openProduct into
 * handleProductSelection. That method reads card, city and place name from the same arguments. It
 * then either starts PayTransportCardActivity for a monthly product or swaps in a QuantityFragment
 * on the back stack. Views are looked up through a per-fragment id cache that is emptied when the
 * view is destroyed.
 */
package com.norvavik.amedigital.ui.transportcard.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.enums.TransportCardModalType;
import com.norvavik.amedigital.model.transportcard.TransportProduct;
import com.norvavik.amedigital.ui.sessionbase.fragment.SessionBaseFragment;
import com.norvavik.amedigital.ui.transportcard.quantity.QuantityFragment;
import com.norvavik.amedigital.ui.transportcard.transportpay.PayTransportCardActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment listing the transport products the user can buy for a card.
 * Instances are created through {@link Companion#newInstance}.
 */
public final class ProductsFragment extends SessionBaseFragment {
    /**
     * Maps view id to looked-up view; created lazily and valid only for the current view
     * hierarchy.
     */
    private HashMap viewCache;

    public ProductsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_transport_products_list, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    private void setupList() {
        ArrayList<TransportProduct> products = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            products = arguments.getParcelableArrayList("KEY_TRANSPORT_PRODUCTS");
        }

        RecyclerView rvTransportProducts = (RecyclerView) this.findCachedView(ResourceIds.rvTransportProducts);
        Intrinsics.checkExpressionValueIsNotNull(rvTransportProducts, "rvTransportProducts");
        Context context = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // The product list is required: without the KEY_TRANSPORT_PRODUCTS argument this throws
        // NullPointerException before any adapter is set.
        if (products == null) {
            Intrinsics.throwNpe();
        }

        // The handler captures this fragment, so a row click ends in handleProductSelection of
        // this instance.
        RecyclerView.Adapter adapter = new ProductsAdapter(context, products, (Function1) (new ProductSelectedHandler(this)));
        rvTransportProducts.setAdapter(adapter);
        rvTransportProducts = (RecyclerView) this.findCachedView(ResourceIds.rvTransportProducts);
        Intrinsics.checkExpressionValueIsNotNull(rvTransportProducts, "rvTransportProducts");
        context = this.requireContext();
        rvTransportProducts.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
    }

    /**
     * Monthly products go straight to payment; the others first open the quantity screen.
     */
    private void handleProductSelection(final TransportProduct product) {
        // Each missing string argument falls back to an empty string, except the mask pattern,
        // which stays null.
        Bundle arguments = getArguments();
        String placeName = "";
        String cityId;
        if (arguments == null || (cityId = arguments.getString("KEY_TRANSPORT_CITY_ID")) == null) {
            cityId = "";
        }
        Bundle arguments2 = getArguments();
        String cardId;
        if (arguments2 == null || (cardId = arguments2.getString("KEY_TRANSPORT_CARD_ID")) == null) {
            cardId = "";
        }
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            String uiPlaceName = arguments3.getString("KEY_TRANSPORT_UI_PLACE_NAME");
            if (uiPlaceName != null) {
                placeName = uiPlaceName;
            }
        }
        Bundle arguments4 = getArguments();
        // newInstance does not store this key, so for a fragment built by it this value is null.
        String cardIdMaskPattern = arguments4 != null ? arguments4.getString("KEY_TRANSPORT_CARD_ID_MASK_PATTERN") : null;
        if (product.getModalType() == TransportCardModalType.MENSAL) {
            Intent intent = new Intent(getContext(), PayTransportCardActivity.class);
            intent.putExtra("KEY_TRANSPORT_PRODUCT", product);
            intent.putExtra("KEY_TRANSPORT_CARD_ID", cardId);
            intent.putExtra("KEY_TRANSPORT_CARD_ID_MASK_PATTERN", cardIdMaskPattern);
            intent.putExtra("KEY_TRANSPORT_CITY_ID", cityId);
            intent.putExtra("KEY_TRANSPORT_UI_PLACE_NAME", placeName);
            // The recharge amount is a single unit price, and no quantity extra is sent, because
            // this path skips the quantity screen.
            intent.putExtra("KEY_TRANSPORT_RECHARGE_AMOUNT", product.getUnitPriceCents());
            // The result returns to the hosting activity under request code 99, the same code
            // QuantityFragment uses.
            IntentLauncher.instance.startActivityForResult(getActivity(), intent, 99);
        } else {
            FragmentActivity activity = getActivity();
            // If the fragment is no longer attached, getActivity is null and the tap does nothing.
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (transaction != null) {
                        // The quantity screen replaces whatever occupies containerTransportCard
                        // and receives the card id, city id, place name and chosen product as its
                        // arguments.
                        FragmentTransaction replaced = transaction.replace(R.id.containerTransportCard, QuantityFragment.companion.newInstance(cardId, cityId, placeName, product));
                        if (replaced != null) {
                            // Adding the transaction to the back stack lets Back return to this
                            // product list.
                            FragmentTransaction addToBackStack = replaced.addToBackStack((String) null);
                            if (addToBackStack != null) {
                                addToBackStack.commit();
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views cached for the old hierarchy must not be handed out after the view is recreated,
        // so the cache is emptied here.
        clearFindViewByIdCache();
    }

    /** Looks up a view of this fragment by id, caching the result. */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry, either never looked up or cached as not found, triggers a fresh
        // findViewById.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Without a view (before onCreateView or after onDestroyView), null is returned
                // and nothing is cached.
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

    /**
     * Static bridge that lets ProductSelectedHandler reach the private handleProductSelection.
     */
    public static final void openProduct(ProductsFragment fragment, final TransportProduct product) {
        fragment.handleProductSelection(product);
    }

    /**
     * Factory for new instances of this fragment with the provided parameters.
     */

    public static final ProductsFragment.Companion companion = new ProductsFragment.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor only delegates to the private
         * one and builds the shared companion instance.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @NotNull
        public final ProductsFragment newInstance(@NotNull String cardId, @NotNull String cityId, @NotNull String placeName, @NotNull ArrayList<TransportProduct> products) {
            ProductsFragment fragment = new ProductsFragment();
            Bundle args = new Bundle();
            args.putString("KEY_TRANSPORT_CITY_ID", cityId);
            args.putString("KEY_TRANSPORT_CARD_ID", cardId);
            args.putString("KEY_TRANSPORT_UI_PLACE_NAME", placeName);
            args.putParcelableArrayList("KEY_TRANSPORT_PRODUCTS", products);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
