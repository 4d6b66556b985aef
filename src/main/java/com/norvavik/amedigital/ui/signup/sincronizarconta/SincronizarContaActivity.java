/*
 * Scans a code with the camera and, on any scan result, opens the second sign-up form and closes
 * itself. The scanner view gets this activity as its result handler and starts its camera in
 * onResume, and stops the camera in onPause, so the camera runs only while the screen is in the
 * foreground. Views are looked up through a map cache that is created on first use and lives as
 * long as the activity.
 */
package com.norvavik.amedigital.ui.signup.sincronizarconta;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.presentation.injection.InjectingBaseActivity;
import com.norvavik.amedigital.ui.signup.form2.SignUpForm2Activity;
import com.norvavik.amedigital.util.IntentLauncher;

import com.google.zxing.Result;

import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class SincronizarContaActivity extends InjectingBaseActivity implements ZXingScannerView.ResultHandler {
    
    /**
     * Maps view ids to the views found so far; stays null until the first cached lookup.
     */
    private HashMap viewCache;
    
    /**
     * Resumes the preview first, then starts SignUpForm2Activity through IntentLauncher and
     * finishes, so this screen is removed once the form opens.
     */
    @Override
    public void handleResult(Result rawResult) {
        ((ZXingScannerView) this.findViewByIdCached(ResourceIds.mScannerView)).resumeCameraPreview(this);
        IntentLauncher launcher = IntentLauncher.instance;
        Activity activity = this;
        Intent intent = new Intent(this, SignUpForm2Activity.class);
        launcher.startActivity(activity, intent);
        this.finish();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any cached lookup, because the cache stores whatever
        // findViewById returns at that moment.
        this.setContentView(R.layout.activity_sincronizar_conta);
        Toolbar toolbar = (Toolbar) this.findViewByIdCached(ResourceIds.toolbar);
        this.setupToolbar(toolbar);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        ((ZXingScannerView) this.findViewByIdCached(ResourceIds.mScannerView)).stopCamera();
    }
    
    /**
     * The handler is set before startCamera so the first decoded result already has somewhere to
     * go.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ZXingScannerView) this.findViewByIdCached(ResourceIds.mScannerView)).setResultHandler(this);
        ((ZXingScannerView) this.findViewByIdCached(ResourceIds.mScannerView)).startCamera();
    }
    
    // Looks a view up by id once and keeps it for later calls.
    public View findViewByIdCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        View cachedView = (View) this.viewCache.get(id);
        View view;
        // An absent key and a stored null both lead to a fresh lookup, so an id that found nothing
        // is tried again on later calls.
        if (cachedView == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        } else {
            view = cachedView;
        }
        
        return view;
    }
}
