/*
 * Captures the FrameLayout looked up by ResourceIds.minhaView as a bitmap, saves it as a PNG in
 * the vouchers directory under a fresh image name, and offers it to other apps through a share
 * chooser. The file is exposed through a FileProvider content URI rather than a file path, so the
 * receiving app can read it.
 */
package com.norvavik.amedigital.ui.transactiondetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import com.norvavik.amedigital.R;
import com.norvavik.amedigital.ResourceIds;
import com.norvavik.amedigital.util.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class ShareBitmapRunnable implements Runnable {
    final SharedScreenActivity activity;

    ShareBitmapRunnable(SharedScreenActivity sharedScreenActivity) {
        this.activity = sharedScreenActivity;
    }

    @Override
    public final void run() {
        SharedScreenActivity sharedScreenActivity = this.activity;
        FrameLayout frameLayout = (FrameLayout) sharedScreenActivity._$_findCachedViewById(ResourceIds.minhaView);
        Bitmap bitmap = SharedScreenActivity.Companion.captureScreen(sharedScreenActivity, frameLayout);
        FileStorage fileStorage = FileStorage.INSTANCE;
        File file = fileStorage.getExternalDir(fileStorage.getVouchersDir());
        File file2 = new File(file, FileStorage.INSTANCE.newImageName());
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(FileStorage.INSTANCE.getImageMimeType());
        try {
            // createNewFile returns false when the file already exists; in that case nothing is
            // written and the existing file is shared.
            if (file2.createNewFile()) {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                // PNG is lossless, so the encoder ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
            }
        } catch (IOException e2) {
            // the chooser is still shown if the image could not be written
        }
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider", file2));
        Activity sharedScreenActivity2 = this.activity;
        sharedScreenActivity2.startActivity(Intent.createChooser(intent, sharedScreenActivity2.getString(R.string.share_chooser_title)));
    }
}
