/*
 * Shows the form-5 sign-up screen, whose headers ask for four photos to verify identity, and leads
 * on to the document photo screen. onCreate fills both header views and listens to app bar
 * scrolling, so the toolbar header is shown only when the app bar is fully collapsed. It also
 * gives the next-step button a listener that checks permissions, and asks for camera and storage
 * permissions at once. Navigation happens either from that button when both permissions are
 * already held, or from onRequestPermissionsResult when both are granted. Either way, goToDocument
 * forwards the NewUser received in this screen's intent.
 */
package com.norvavik.amedigital.ui.signup.form5;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.NewUser;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.customview.headersubtitle.HeaderView;
import com.norvavik.amedigital.ui.signup.form6.SignUpFormDocumentActivity;
import com.norvavik.amedigital.util.IntentLauncher;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SignUpForm5Activity extends InjectingBaseActivity implements AppBarLayout.OnOffsetChangedListener {
    private HashMap viewCache;

    /**
     * False at start; onOffsetChanged flips it each time it changes the toolbar header, so it is
     * true while that header is GONE.
     */
    private boolean toolbarHeaderHidden;

    private HeaderView toolbarHeaderView;

    private HeaderView floatHeaderView;

    // Accessors used by the click listeners of this package.
    public static final boolean hasCameraPermissions(SignUpForm5Activity activity) {
        // Not a pure query: when a permission is missing, checkPermissions also raises the system
        // request and returns false, and the answer arrives later in onRequestPermissionsResult.
        return activity.checkPermissions();
    }

    public static final void openDocumentScreen(SignUpForm5Activity activity) {
        activity.goToDocument();
    }

    /**
     * Forwards the NewUser found under KEY_EXTRA_USER in this screen's intent, the same key
     * SignUpFormDocumentActivity.loadUser reads; a missing intent or extra passes null along.
     */
    private final void goToDocument() {
        Intent intent = new Intent(this, SignUpFormDocumentActivity.class);
        Intent currentIntent = getIntent();
        intent.putExtra("KEY_EXTRA_USER", currentIntent != null ? (NewUser) currentIntent.getParcelableExtra("KEY_EXTRA_USER") : null);
        IntentLauncher.INSTANCE.startActivity(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_form_5);
        View findViewById = findViewById(R.id.toolbar_header_view);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "findViewById(R.id.toolbar_header_view)");
        this.toolbarHeaderView = (HeaderView) findViewById;
        View findViewById2 = findViewById(R.id.float_header_view);
        Intrinsics.checkExpressionValueIsNotNull((Object) findViewById2, "findViewById(R.id.float_header_view)");
        this.floatHeaderView = (HeaderView) findViewById2;
        Toolbar toolbar = (Toolbar) findCachedViewById(ResourceIds.toolbar);
        Intrinsics.checkExpressionValueIsNotNull((Object) toolbar, "toolbar");
        setupToolbar(toolbar);
        ((Button) findCachedViewById(ResourceIds.btNextStep)).setOnClickListener(new NextStepClickListener(this));
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findCachedViewById(ResourceIds.collapsing_toolbar);
        Intrinsics.checkExpressionValueIsNotNull((Object) collapsingToolbarLayout, "collapsing_toolbar");
        // A single space gives the collapsing layout a blank title; the header views set below
        // carry the visible text.
        collapsingToolbarLayout.setTitle(" ");
        HeaderView headerView = this.toolbarHeaderView;
        if (headerView != null) {
            headerView.setTitleAndSubtitle("Envie 4 fotos", "Elas são para verificar a sua identidade");
            HeaderView headerView2 = this.floatHeaderView;
            if (headerView2 != null) {
                headerView2.setTitleAndSubtitle("Envie 4 fotos", "Elas são para verificar a sua identidade");
                ((AppBarLayout) findCachedViewById(ResourceIds.app_bar_layout)).addOnOffsetChangedListener(this);
                ((Button) findCachedViewById(ResourceIds.btNextStep)).setOnClickListener(new PermissionClickListener(this));
                // Requests the permissions as soon as the screen opens; the boolean is ignored
                // here, and if both are then granted, onRequestPermissionsResult goes straight to
                // the document screen.
                checkPermissions();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("floatHeaderView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarHeaderView");
        throw null;
    }

    /**
     * Returns true below API 23, where permissions are granted at install. Otherwise it returns
     * true only when CAMERA and WRITE_EXTERNAL_STORAGE both return 0 (PERMISSION_GRANTED); if
     * either is missing, it requests both under code 123 and returns false.
     */
    private final boolean checkPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (checkSelfPermission("android.permission.CAMERA") != 0 || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // Results follow the order of the request array, camera then storage. Navigation needs
        // code 123, exactly two results and both granted; a partial grant, or an empty array from
        // a cancelled request, leaves the user on this screen.
        if (requestCode == 123 && grantResults.length == 2 && grantResults[0] == 0 && grantResults[1] == 0) {
            goToDocument();
        }
    }

    // Shows the toolbar header once the app bar is fully collapsed and hides it otherwise.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Fraction collapsed: with a scroll range of 300, offset -300 gives 1.0 and offset -150
        // gives 0.5. A range of 0 yields NaN or infinity, which fails both tests below, so nothing
        // changes.
        float percentage = ((float) Math.abs(verticalOffset)) / ((float) totalScrollRange);
        // The flag guards each branch so visibility changes only on a transition: 1.0 sets the
        // header VISIBLE (0) only if it was hidden, and any value below 1.0 sets it GONE (8) only
        // if it was shown.
        if (((double) percentage) == 1.0d && this.toolbarHeaderHidden) {
            View findCachedViewById = findCachedViewById(ResourceIds.toolbar_header_view);
            Intrinsics.checkExpressionValueIsNotNull((Object) findCachedViewById, "toolbar_header_view");
            findCachedViewById.setVisibility(0);
            this.toolbarHeaderHidden = !this.toolbarHeaderHidden;
        } else if (percentage < 1.0f && !this.toolbarHeaderHidden) {
            View findCachedViewById2 = findCachedViewById(ResourceIds.toolbar_header_view);
            Intrinsics.checkExpressionValueIsNotNull((Object) findCachedViewById2, "toolbar_header_view");
            findCachedViewById2.setVisibility(8);
            this.toolbarHeaderHidden = !this.toolbarHeaderHidden;
        }
    }

    /**
     * Looks each id up once and caches the view. A null result is stored too, but because get then
     * returns null, the next call repeats findViewById, so ids missing at the time are retried.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
