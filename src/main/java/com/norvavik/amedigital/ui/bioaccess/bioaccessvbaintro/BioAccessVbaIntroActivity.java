/*
 * Intro screen for VBA authentication. Its start button launches BioAccessPhotoActivity for a
 * VBA_SELFIE photo, with request code 3322 and the CARD_ID_PARAM copied from its own intent. When
 * a launched screen returns result 2334, the intro passes that result and its data back to its own
 * caller and finishes, so the whole flow closes together. Any other result leaves the intro open,
 * and the back arrow runs the normal back handling.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccessvbaintro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.bioaccess.PhotoType;
import com.norvavik.amedigital.ui.bioaccess.bioaccessphoto.BioAccessPhotoActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.IntentLauncher;

import java.util.HashMap;

public final class BioAccessVbaIntroActivity extends SessionBaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bio_access_vba);
        bindButtons();
    }

    private final void bindButtons() {
        ((Button) findCachedView(ResourceIds.bioAccessVbaStartAuth)).setOnClickListener(new BioAccessVbaStartAuthListener(this));
        ((ImageView) findCachedView(ResourceIds.ivBack)).setOnClickListener(new BioAccessVbaBackArrowListener(this));
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Only result code 2334 is forwarded; the request code is not compared, so 2334 from any
        // request started here closes the intro.
        if (i2 == 2334) {
            setResult(i2, intent);
            finish();
        }

        if (i2 == 2334) {
            setResult(i2, intent);
            finish();
        }
    }

    private final void startPhotoCapture() {
        Intent intent = new Intent(this, BioAccessPhotoActivity.class);
        // The photo type is sent as the enum constant's name string, not as the enum value itself.
        intent.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE", PhotoType.VBA_SELFIE.name());
        Intent intent2 = getIntent();
        Bundle extras = intent2.getExtras();
        // If this activity was started without extras, the key is still added, with a null value.
        intent.putExtra("CARD_ID_PARAM", extras != null ? extras.getString("CARD_ID_PARAM") : null);
        IntentLauncher.instance.startActivityForResult(this, intent, 3322);
    }

    // Views already looked up, keyed by id
    private HashMap viewCache;

    /**
     * Same per-id view cache as the success screens: a view found once is returned from the map
     * afterwards.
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

    public static final void startAuthFromButton(BioAccessVbaIntroActivity activity) {
        activity.startPhotoCapture();
    }
}
