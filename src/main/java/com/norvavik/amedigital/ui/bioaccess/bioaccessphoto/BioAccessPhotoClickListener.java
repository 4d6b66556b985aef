/*
 * Click handler for the photo screen: when BioAccessPhotoActivity reports that its permissions are
 * not granted, the tap asks for camera permission and returns; when they are granted, the tap does
 * nothing.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccessphoto;

import android.view.View;

final class BioAccessPhotoClickListener implements View.OnClickListener {

    BioAccessPhotoClickListener(BioAccessPhotoActivity bioAccessPhotoActivity) {
        this.bioAccessPhotoActivity = bioAccessPhotoActivity;
    }

    final BioAccessPhotoActivity bioAccessPhotoActivity;

    @Override
    public final void onClick(View view) {
        if(!BioAccessPhotoActivity.arePermissionsGrantedFor(bioAccessPhotoActivity)) {
            bioAccessPhotoActivity.requestCameraPermission();
            return;
        }
    }
}
