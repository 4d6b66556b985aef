package com.norvavik.amedigital.camera;

/**
 * Simple listener for PreviewView capture events.
 */
public interface PreviewListener {

    /**
     * Implemented by CameraEventsHandler, which the controller passes to CameraPreview.
     */
    void onPreviewSizeChanged(int width, int height);

    void onFocusChanged();

    void onPreviewReady();

    void onPreviewStopped();

    void onPreviewError();

}
