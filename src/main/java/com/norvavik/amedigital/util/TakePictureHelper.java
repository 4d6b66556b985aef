/*
 * Builds a camera capture intent that writes its image to a temporary file shared through a
 * FileProvider. It records the file's absolute path so the caller can read the image once the
 * camera returns. getPhotoPath returns the last path recorded, or null if no file has been created
 * yet.
 */
package com.norvavik.amedigital.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class TakePictureHelper {
    private String photoPath;

    public final String getPhotoPath() {
        return this.photoPath;
    }

    public final Intent takePictureIntent(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If no app can handle the capture action, the method returns null and photoPath is left
        // unchanged.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            Uri photoURI = null;

            try {
                File photoFile = FileStorage.INSTANCE.createTempImageFile(context);
                // Recorded before the URI is built, so the path is already set even if a later
                // step fails.
                this.photoPath = photoFile.getAbsolutePath();
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
                String authority = applicationContext.getPackageName();
                String suffix = ".fileprovider";
                // The authority is the package name plus ".fileprovider" and has to match a
                // FileProvider declared for the app.
                authority = authority + suffix;
                photoURI = FileProvider.getUriForFile(context, authority, photoFile);
            } catch (IOException e) {
                Log.e("TakePicture", e.getMessage());
            }

            // "output" is MediaStore.EXTRA_OUTPUT, where the camera writes the full-size image.
            // After an IOException, photoURI is still null and the intent is returned with a null
            // output.
            takePictureIntent.putExtra("output", photoURI);
            return takePictureIntent;
        } else {
            return null;
        }
    }
}
