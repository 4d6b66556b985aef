/*
 * Shows the biometric access success screen and closes it with result code 2332, whether the user
 * taps the success button or presses back. onCreate inflates the layout, then wires the button to
 * a listener that calls back through closeFromButton into closeWithSuccess. Views found by id are
 * kept in a map, so repeated lookups skip findViewById.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccesssuccess;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import java.util.HashMap;

public final class BioAccessSuccessActivity extends SessionBaseActivity {
    private final void closeWithSuccess() {
        // The result is set before finish() so the launching screen receives 2332 in its
        // onActivityResult.
        setResult(2332);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is treated as a successful close: it returns 2332, not the default cancelled
        // result.
        closeWithSuccess();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bio_access_success);
        // Must run after setContentView, because the button lookup needs the inflated layout.
        bindSuccessButton();
    }

    private final void bindSuccessButton() {
        ((Button) findCachedView(ResourceIds.bioAccessSuccessBtn)).setOnClickListener(new BioAccessSuccessCloseListener(this));
    }

    // Views already looked up, keyed by id
    private HashMap viewCache;

    /**
     * Returns the cached view when there is one; otherwise it calls findViewById and stores the
     * result. A null result is stored too, but the null check misses it, so that id is looked up
     * again on each call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    public static final void closeFromButton(BioAccessSuccessActivity activity) {
        activity.closeWithSuccess();
    }
}
