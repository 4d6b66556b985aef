/*
 * Screen that reads a card id from its launching Intent and closes itself if the id is absent. On
 * first creation it adds a CheckCardFragment for that id to containerCheckCard. The back icon
 * routes to onBackPressed through BackClickListener. showLoading and hideLoading toggle the
 * loading container for other code to call, and views are found through a lazily built id-to-View
 * cache.
 */
package com.norvavik.amedigital.ui.verifiedbyame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.ui.verifiedbyame.checkcard.CheckCardFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class VerifiedByAmeActivity extends SessionBaseActivity {
    /**
     * Holds the extra KEY_CREDIT_CARD_VERIFIED_ID; a null value makes the activity finish.
     */
    private String verifiedCardId;
    /**
     * Created on first lookup and keyed by the boxed view id.
     */
    private HashMap _$_findViewCache;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private final void navigateBack() {
        this.onBackPressed();
    }

    private final void showVerifiedFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // add is used rather than replace, so this must run only once per fragment manager state;
        // the savedInstanceState check ensures that.
        transaction.add(R.id.containerCheckCard, CheckCardFragment.companion.newInstance(this.verifiedCardId));
        transaction.commit();
    }

    /**
     * Static so that BackClickListener can reach the private navigateBack.
     */
    public static final void goBack(VerifiedByAmeActivity activity) {
        activity.navigateBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_verified_by_ame);
        // This may call finish(), but onCreate still goes on to set the back listener, because
        // finish does not stop the method.
        this.readCardIdFromIntent(savedInstanceState);
        ((ImageView) this._$_findCachedViewById(ResourceIds.ivBack)).setOnClickListener(new BackClickListener(this));
    }

    public final void hideLoading() {
        LinearLayout containerLoading = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerLoading);
        // Throws if the layout has no containerLoading view.
        Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
        containerLoading.setVisibility(View.GONE);
    }

    public final void showLoading() {
        LinearLayout containerLoading = (LinearLayout) this._$_findCachedViewById(ResourceIds.containerLoading);
        Intrinsics.checkExpressionValueIsNotNull(containerLoading, "containerLoading");
        containerLoading.setVisibility(View.VISIBLE);
    }

    private final void readCardIdFromIntent(Bundle savedInstanceState) {
        if (this.getIntent() != null) {
            Intent intent = this.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            if (intent.getExtras() != null) {
                intent = this.getIntent();
                Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                // If the key is missing the lookup defaults to null, which leads to finish()
                // below.
                this.verifiedCardId = intent.getExtras().getString("KEY_CREDIT_CARD_VERIFIED_ID", (String) null);
                if (this.verifiedCardId == null) {
                    this.finish();
                } else if (savedInstanceState == null) {
                    this.showVerifiedFragment();
                }

                return;
            }
        }

        // Reached when there is no Intent or it has no extras.
        this.finish();
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A view not found is stored as null, and because get then returns null, it is looked up
        // again on the next call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
