/*
 * Document-choice screen in the bio access flow. Each button launches the photo screen with a
 * PhotoType name as an extra, and a 2332 result closes this screen and passes that result back.
 * Only CNH and the RG front are offered here.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccessdocumenttypes;

import android.content.Intent;
import android.os.Bundle;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.bioaccess.PhotoType;
import com.norvavik.amedigital.ui.bioaccess.bioaccessphoto.BioAccessPhotoActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.IntentLauncher;

/**
 * Lets the user pick the document to photograph after the selfie: the CNH, or the RG (front,
 * then back). The photo screens' 2332 result is handed back to the preview that opened this one.
 */
public final class BioAccessDocumentTypesActivity extends SessionBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio_access_document_types);
        findViewById(ResourceIds.ibBioAccessDocumentTypeBtnCNH).setOnClickListener(view -> openPhoto(PhotoType.CNH));
        findViewById(ResourceIds.ibBioAccessDocumentTypeBtnRG).setOnClickListener(view -> openPhoto(PhotoType.RGFRONT));
    }

    private void openPhoto(PhotoType type) {
        Intent intent = new Intent(this, BioAccessPhotoActivity.class);
        // The enum name travels as a string and the photo screen compares it against PhotoType
        // names, so renaming a constant changes what that screen receives.
        intent.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE", type.name());
        // The result handler below ignores the request code, so any child that returns 2332 ends
        // this screen.
        IntentLauncher.startActivityForResult(this, intent, 3322);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, including a cancel, keep the user here to choose again.
        if (resultCode == 2332) {
            setResult(resultCode, data);
            finish();
        }
    }
}
