/*
 * Passes preview events to the owning CameraController: a size change updates its stored view
 * width and height, a stopped preview pauses it and a focus change resumes it, while ready and
 * error events do nothing.
 */
package com.norvavik.amedigital.camera;

public final class CameraEventsHandler implements PreviewListener {
    final CameraController owner;

    @Override
    public void onPreviewSizeChanged(int width, int height) {
        this.owner.setViewWidth(width);
        this.owner.setViewHeight(height);
    }

    @Override
    public void onPreviewReady() {
    }

    @Override
    public void onPreviewStopped() {
        this.owner.pausePreview();
    }

    @Override
    public void onPreviewError() {
    }

    @Override
    public void onFocusChanged() {
        this.owner.resumePreview();
    }

    CameraEventsHandler(CameraController owner) {
        this.owner = owner;
    }
}
