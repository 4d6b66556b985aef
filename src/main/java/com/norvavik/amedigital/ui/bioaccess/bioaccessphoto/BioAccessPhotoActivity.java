/*
 * Camera step of the bio access flow. The wanted photo type comes from the intent, takePhoto
 * creates a temporary file and lets the system camera write into it through a FileProvider URI,
 * and a non-empty result opens the preview with the file path. The path survives activity
 * recreation through the saved state, since the camera app runs while this screen may be
 * destroyed.
 */
package com.norvavik.amedigital.ui.bioaccess.bioaccessphoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.model.bioaccess.PhotoType;
import com.norvavik.amedigital.ui.bioaccess.bioaccesspreview.BioAccessPhotoPreviewActivity;
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity;
import com.norvavik.amedigital.util.FileStorage;

import java.io.File;
import java.io.IOException;

/**
 * Takes the photo the bio access flow asks for (KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE) with the device
 * camera and opens its preview with the file path, a title and a subtitle. The preview's 2332 and
 * 2334 results are handed back to the screen that started this one.
 */
public final class BioAccessPhotoActivity extends SessionBaseActivity {
    /**
     * Request codes for the permission prompt, the camera and the preview. onActivityResult picks
     * out the camera by CAPTURE_REQUEST and judges every other result by its code alone.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 3320;
    private static final int CAPTURE_REQUEST = 3321;
    private static final int PREVIEW_REQUEST = 3322;

    /**
     * Held as the constant's name string and passed on to the preview unchanged.
     */
    private String photoType;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bio_access_photo);
        photoType = getIntent().getStringExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE");
        // A missing extra means selfie, which also selects the selfie title and subtitle.
        if (photoType == null) {
            photoType = PhotoType.SELFIE.name();
        }
        // Restores the path written in onSaveInstanceState, so a capture result that arrives after
        // recreation still finds the file.
        if (savedInstanceState != null && savedInstanceState.getString("STATE_PHOTO_FILE_PATH") != null) {
            photoFile = new File(savedInstanceState.getString("STATE_PHOTO_FILE_PATH"));
        }
        ((TextView) findViewById(ResourceIds.tvBioAccessPhotoTitle)).setText(titleFor(photoType));
        ((TextView) findViewById(ResourceIds.tvBioAccessPhotoSubtitle)).setText(subtitleFor(photoType));
        findViewById(ResourceIds.ivBioAccessPhotoClose).setOnClickListener(view -> finish());
        findViewById(ResourceIds.ivBioAccessPhotoContainer).setOnClickListener(new BioAccessPhotoClickListener(this));
        ((ImageView) findViewById(ResourceIds.ivBioAccessPhotoBtn)).setOnClickListener(view -> takePhoto());
        // Asking early lets the first tap go straight to the camera; takePhoto checks again
        // anyway.
        if (!arePermissionsGrantedFor(this)) {
            requestCameraPermission();
        }
    }

    /**
     * True when the camera may be used.
     */
    public static boolean arePermissionsGrantedFor(BioAccessPhotoActivity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the camera permission.
     */
    public final void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
    }

    private void takePhoto() {
        // Without permission a tap only shows the prompt, and the user must tap again after
        // granting.
        if (!arePermissionsGrantedFor(this)) {
            requestCameraPermission();
            return;
        }
        try {
            // Each tap replaces photoFile with a new file. A creation failure shows its message
            // and builds no camera intent.
            photoFile = FileStorage.INSTANCE.createTempImageFile(this);
        } catch (IOException e) {
            getViewDialog().showAlert(this, getString(R.string.generic_title_message_error), e.getLocalizedMessage(), getString(R.string.ok_label), null, true);
            return;
        }
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file's directory.
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Lets the camera app write to the content URI, which it could not open otherwise.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, CAPTURE_REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("STATE_PHOTO_FILE_PATH", photoFile.getAbsolutePath());
        }
    }

    private void openPreview() {
        Intent preview = new Intent(this, BioAccessPhotoPreviewActivity.class);
        preview.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_TYPE", photoType);
        // photoFile is non-null here because openPreview is only called after the capture branch
        // confirms it.
        preview.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_PATH", photoFile.getAbsolutePath());
        preview.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_TITLE", getString(R.string.bio_access_photo_preview_title));
        preview.putExtra("KEY_EXTRA_BIO_ACCESS_PHOTO_PREVIEW_SUBTITLE", getString(R.string.bio_access_photo_preview_subtitle));
        preview.putExtra("CARD_ID_PARAM", getIntent().getStringExtra("CARD_ID_PARAM"));
        startActivityForResult(preview, PREVIEW_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_REQUEST) {
            // The camera writes into photoFile; a cancelled capture leaves the user here.
            if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
                // Only a non-empty file goes on, so an OK result with nothing written, or a path
                // lost on recreation, keeps the user here.
                openPreview();
            }
        } else if (resultCode == 2332 || resultCode == 2334) {
            setResult(resultCode, data);
            finish();
        }
    }

    private String titleFor(String type) {
        // Unknown or null types fall through to the selfie title, and VBA_SELFIE gets it as well.
        if (PhotoType.RGFRONT.name().equals(type)) return getString(R.string.bio_access_photo_rg_front_title);
        if (PhotoType.RGBACK.name().equals(type)) return getString(R.string.bio_access_photo_rg_back_title);
        if (PhotoType.CNH.name().equals(type)) return getString(R.string.bio_access_photo_cnh_title);
        return getString(R.string.bio_access_photo_selfie_title);
    }

    private String subtitleFor(String type) {
        // For example, CNH, RGFRONT, RGBACK or any unknown name gets the document subtitle.
        if (PhotoType.VBA_SELFIE.name().equals(type) || PhotoType.SELFIE.name().equals(type)) {
            return getString(R.string.bio_access_photo_selfie_subtitle);
        }
        return getString(R.string.bio_access_photo_document_subtitle);
    }
}
