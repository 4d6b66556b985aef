/*
 * Base for activities that show a ZXing scanner and need the camera permission. Subclasses supply
 * the scanner view and react through the granted and denied hooks. checkIfComingFromNotification
 * checks or requests the permission, onRequestPermissionsResult routes the answer back to the same
 * hooks, and onPause stops the camera.
 */
package com.norvavik.amedigital.ui.scan;

import androidx.core.content.ContextCompat;

import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public abstract class BaseScanActivity extends SessionBaseActivity {
    /**
     * This request code ties the permission request to its result. onRequestPermissionsResult
     * passes any other code to the superclass.
     */
    private final int cameraRequestCode = 101;

    public abstract void onCameraPermissionDenied();

    public abstract void onCameraPermissionGranted();

    public abstract ZXingScannerView getScannerView();

    /**
     * A check result of 0 means the camera permission is already granted, and
     * onCameraPermissionGranted runs at once. Otherwise the permission is requested.
     */
    public final void checkIfComingFromNotification() {
        if(ContextCompat.checkSelfPermission(this, new String[]{"android.permission.CAMERA"}[0]) == 0) {
            this.onCameraPermissionGranted();
        } else {
            // the rationale is shown, but the permission is requested either way
            if(this.shouldShowRequestPermissionRationale(new String[]{"android.permission.CAMERA"}[0])) {
                this.onCameraPermissionDenied();
            }
            this.requestPermissions(new String[]{"android.permission.CAMERA"}, this.cameraRequestCode);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // getScannerView may return null, and the camera is stopped only when a view exists.
        me.dm7.barcodescanner.zxing.ZXingScannerView scannerView = this.getScannerView();
        if(scannerView != null) {
            scannerView.stopCamera();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == this.cameraRequestCode) {
            // grantResults.length == 0 ^ true is true only for a non-empty array. An empty result
            // therefore counts as denied instead of reading index 0, and 0 there means granted.
            if(grantResults.length == 0 ^ true && grantResults[0] == 0) {
                this.onCameraPermissionGranted();
            } else {
                this.onCameraPermissionDenied();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
