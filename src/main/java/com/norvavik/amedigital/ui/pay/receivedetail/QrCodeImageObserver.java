/*
 * Observer that decodes each received response body into a bitmap and shows it in the QR code
 * image view.
 */
package com.norvavik.amedigital.ui.pay.receivedetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.norvavik.amedigital.ResourceIds;

import okhttp3.ResponseBody;

final class QrCodeImageObserver implements Observer<ResponseBody> {
    final ReceivePayResumeActivity activity;

    @Override
    public final void onChanged(ResponseBody responseBody) {
        // A null body passes a null stream, and decoding that, or bytes that are not an image,
        // gives a null bitmap, which leaves the image view empty.
        Bitmap qrCodeBitmap = BitmapFactory.decodeStream(responseBody != null ? responseBody.byteStream() : null);
        ((ImageView) this.activity._$_findCachedViewById(ResourceIds.ivQrCode)).setImageBitmap(qrCodeBitmap);
    }

    QrCodeImageObserver(ReceivePayResumeActivity activity) {
        this.activity = activity;
    }
}
