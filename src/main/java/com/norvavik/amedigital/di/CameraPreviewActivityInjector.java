/*
 * Injects a CameraPreviewActivity's dependencies; the nested Builder turns each activity instance
 * into an injector for it.
 */
package com.norvavik.amedigital.di;

import com.norvavik.amedigital.ui.preview.CameraPreviewActivity;
import dagger.android.AndroidInjector;

public interface CameraPreviewActivityInjector extends AndroidInjector<CameraPreviewActivity> {
    interface Builder extends AndroidInjector.Factory<CameraPreviewActivity> {
    }
}
