package com.norvavik.amedigital.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.norvavik.amedigital.camera.preview.CameraPreview;
import com.norvavik.amedigital.ui.utils.PagedState;
import com.norvavik.amedigital.util.FileStorage;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Encapsulates the actual calls for camera control and
 * will provide callback data back to the caller activity.
 */
@SuppressLint("deprecation") // Import android.hardware.Camera deprecated
public final class CameraController {
    /**
     * Shared instance; the private constructor means only this class can create a BitmapDecoder.
     */
    public static final BitmapDecoder decoder = new BitmapDecoder();
    private final Context context;
    private final PreviewListener previewListener;
    private final Camera.PictureCallback pictureCallback;
    private RelativeLayout container;
    private CameraCaptureCallback callback;
    private OrientationEventListener orientationListener;
    private CameraPreview preview;
    private Camera camera;
    private RelativeLayout.LayoutParams layoutParams;
    private int cameraId;
    private int displayOrientation;
    private boolean previewing;
    private String flashMode;
    private int viewHeight;
    private int viewWidth;
    private int previewWidth;
    private int previewHeight;
    private RelativeLayout.LayoutParams previewLayoutParams;


    /**
     * displayOrientation starts at -1 to mean "not computed yet", so applySettings skips it until
     * updateDisplayOrientation runs. The picture callback and preview listener both keep a
     * reference to this controller.
     */
    public CameraController(Context mApplication, CameraCaptureCallback mCallback,
                            RelativeLayout container) {
        this.context = mApplication;
        this.previewing = true;
        this.displayOrientation = -1;
        this.pictureCallback = new PictureSaver(this);
        this.callback = mCallback;
        this.container = container;
        this.orientationListener = new CameraOrientationListener(this, context, SensorManager.SENSOR_DELAY_NORMAL);
        this.previewListener = new CameraEventsHandler(this);
    }

    RelativeLayout getContainer() {
        return container;
    }

    CameraCaptureCallback getCallback() {
        return callback;
    }

    Camera getCamera() {
        return camera;
    }

    int getCameraId() {
        return cameraId;
    }

    void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    /**
     * Bitmap decoder that calculates an integer sample size from the
     * width and height of our bitmap.
     */
    public static final class BitmapDecoder {

        private BitmapDecoder() {
        }

        /**
         * Returns a power of two, or 1 when the image already fits both bounds. For a 4000x4000
         * image and a 1000x1000 bound, halves are 2000: the sample goes 1 to 2 to 4 and stops at 4
         * (2000/4 = 500 < 1000), decoding to 1000x1000.
         */
        public final int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
            Pair pair = TuplesKt.to(options.outHeight, options.outWidth);
            int actualHeight = ((Number) pair.getFirst()).intValue();
            int actualWidth = ((Number) pair.getSecond()).intValue();

            int inSampleSize = 1;
            if ((actualHeight > height) || (actualWidth > width)) {
                final int halfHeight = actualHeight / 2;
                final int halfWidth = actualWidth / 2;
                // Both halves must still reach their bound, so each decoded side stays at least
                // its bound once downsampling happens.
                while (((halfHeight / inSampleSize) >= height)
                        && ((halfWidth / inSampleSize) >= width)) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }

        /**
         * Two passes: the first reads only the dimensions into options, and the second decodes
         * pixels with the computed sample size. Returns null when decoding runs out of memory.
         */
        public final Bitmap decodeBytes(byte[] data, int maxWidth, int maxHeight) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);

                // Double the requested size before computing the sample size
                final double zoomLevelFormat = 0.5;
                // Dividing by 0.5 doubles the bound, for example 1080 becomes 2160. This keeps the
                // decoded image about twice the requested size.
                maxWidth = (int) ((double) maxWidth / zoomLevelFormat);
                maxHeight = (int) ((double) maxHeight / zoomLevelFormat);
                options.inSampleSize = decoder.calculateInSampleSize(options, maxWidth, maxHeight);

                //Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                return BitmapFactory.decodeByteArray(data, 0, data.length, options);

            } catch (OutOfMemoryError oomException) {
                oomException.printStackTrace();
            }
            return null;
        }

        /**
         * Same two-pass decode as decodeBytes, but reading from a file path. Returns null on
         * out-of-memory.
         */
        public final Bitmap decodeFile(String filePath, int maxWidth, int maxHeight) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);

                // Double the requested size before computing the sample size
                final double zoomLevelFormat = 0.5;
                maxWidth = (int) ((double) maxWidth / zoomLevelFormat);
                maxHeight = (int) ((double) maxHeight / zoomLevelFormat);
                options.inSampleSize = decoder.calculateInSampleSize(options, maxWidth, maxHeight);

                //Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                return BitmapFactory.decodeFile(filePath, options);

            } catch (OutOfMemoryError oomException) {
                oomException.printStackTrace();
            }
            return null;
        }
    }


    /**
     * Instance a new camera
     *
     * @return Camera if was found one
     */
    private Camera openCamera() {
        // Returns null when Camera.open throws, for example when the camera is held elsewhere.
        // Callers treat null as "no camera".
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }


    /**
     * Layout params and flash mode are handled before the camera null check. setFlashMode itself
     * does nothing without a camera. Must run after the preview exists so stored layout params
     * reach it.
     */
    private void applySettings() {

        if (layoutParams != null) {
            if (preview != null) {
                preview.setLayoutParams(layoutParams);
            }
        }

        if (flashMode != null) {
            setFlashMode(flashMode);
        }

        if (camera == null) {
            return;
        }

        // -1 means updateDisplayOrientation has not run yet. Once it has, the stored value is
        // reapplied, for example after switching cameras.
        if (displayOrientation != -1 && camera != null) {
            camera.setDisplayOrientation(displayOrientation);
        }

        applyFocusMode();
    }

    /**
     * Sets the flash mode.
     *
     * @param flash The flash mode (One of Camera.Parameters.FLASH_MODE_ values).
     */
    public final void setFlashMode(String flash) {
        if (camera == null) return;

        Camera.Parameters params = camera != null ? camera.getParameters() : null;
        List<String> modes = params != null ? params.getSupportedFlashModes() : null;

        // Null means the device reports no flash modes, so the UI is told flash is unavailable.
        if (modes == null) {
            callback.setFlashEnabled(false);
            return;
        }

        callback.setFlashEnabled(true);
        // Set value if it's supported
        if (modes.contains(flash)) {
            flashMode = flash;
            params.setFlashMode(flash);
            callback.onCameraError(flash);
            camera.setParameters(params);
        }
    }

    /**
     * Sets a proper focus mode if it's supported
     */
    private void applyFocusMode() {
        // Prefers continuous-picture focus, then auto. If neither is supported, the current focus
        // mode is kept.
        if (camera == null) return;

        Camera.Parameters params = camera != null ? camera.getParameters() : null;
        List<String> focusModes = params != null ? params.getSupportedFocusModes() : null;

        // Attempt to use continuous focus camera if it's supported
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            if (params != null)
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            if (params != null)
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        if (camera != null)
            camera.setParameters(params);
    }

    /**
     * Validates the maximum aspect ratio according to the device supported camera ratio value.
     *
     * @return double value of the valid aspect ratio only.
     */
    public final double getMaxAspectRatio() {
        // 1.7777… is 16:9, used when no camera is open.
        if (camera == null) return 1.7777777777777777;

        Camera.Parameters parameters = camera != null ? camera.getParameters() : null;
        List<Camera.Size> mSupportedPreviewSizes = parameters != null ? parameters.getSupportedPreviewSizes() : null;
        List<Camera.Size> mSupportedPictureSizes = parameters != null ? parameters.getSupportedPictureSizes() : null;

        // Both ratios are width/height maxima capped at 16:9, and the smaller one wins. Example:
        // pictures up to 4:3 and previews up to 16:9 give 1.333. If either size list is null, its
        // maximum stays 0.0 and so does the result.
        double ratioSize = 0.0;
        double surfaceMax = 0.0;
        if (mSupportedPictureSizes != null) {
            for (Camera.Size supportedSize : mSupportedPictureSizes) {
                double aspectRatio = (double) supportedSize.width / (double) supportedSize.height;
                if (aspectRatio > ratioSize) {
                    ratioSize = aspectRatio;
                }
            }
        }

        if (ratioSize > 1.7777777777777777) {
            ratioSize = 1.7777777777777777;
        }

        if (mSupportedPreviewSizes != null) {
            for (Camera.Size supportedSize : mSupportedPreviewSizes) {
                double aspectRatio = (double) supportedSize.width / (double) supportedSize.height;
                if (aspectRatio > surfaceMax) {
                    surfaceMax = aspectRatio;
                }
            }
        }
        if (surfaceMax > 1.7777777777777777) {
            surfaceMax = 1.7777777777777777;
        }

        return (surfaceMax > ratioSize) ? ratioSize : surfaceMax;
    }

    /**
     * Notifies the callback when the device has only one camera.
     */
    public final void handleSingleCamera() {
        // With only one camera there is nothing to switch to, so the callback is notified.
        if (1 == Camera.getNumberOfCameras()) {
            callback.stopPreview();
        }
    }

    /**
     * @return boolean true if the camera supports a flash mode other than off
     */
    public final boolean hasFlash() {
        // False when there is no camera, no current flash mode, no supported modes, or the only
        // supported mode is "off".
        if (this.camera != null) {
            Camera.Parameters parameters = camera.getParameters();

            if (null == parameters.getFlashMode()) {
                return false;
            }

            List<String> supportedFlashModes = parameters.getSupportedFlashModes();
            return supportedFlashModes != null && !supportedFlashModes.isEmpty() && (supportedFlashModes.size() != 1 || !Intrinsics.areEqual(supportedFlashModes.get(0), Camera.Parameters.FLASH_MODE_OFF));
        }
        return false;
    }

    /**
     * Release camera and free resources from our preview and our orientation event listener.
     */
    public final void release() {
        // Order matters: stop orientation events, detach the preview from the camera, stop the
        // preview, then release the camera. Setting the camera to null makes later calls on this
        // controller no-ops until start runs.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.disable();
        }

        if (preview != null) {
            preview.releaseCamera();
        }

        this.pausePreview();

        if (camera != null) {
            camera.release();
        }
        camera = null;

        if (container != null) {
            container.removeView(preview);
        }
        preview = null;
    }

    /**
     * Initialize the camera object calling open camera method.
     * This will assign our camera object a camera instance from the device. Once is instanced
     * we will set up our AspectRatio for the size of the camera field view. Also, we apply
     * our settings to the camera.
     */
    public final void start() {
        // If the camera cannot be opened, this returns silently and no preview is created.
        Camera instanced = openCamera();
        if (instanced == null) {
            return;
        } else {
            camera = instanced;
        }

        if (camera == null) {
            callback.startPreview();
            return;
        }

        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        double AspectRatio = getMaxAspectRatio();
        // The preview is built with the aspect ratio read from the just-opened camera, then drawn
        // above other surfaces in the container.
        preview = new CameraPreview(context, camera, previewListener, AspectRatio);
        if (container != null) {
            container.addView(preview);
        }
        preview.setZOrderOnTop(true);
        preview.setZOrderMediaOverlay(true);

        // Runs after the preview exists, so layout params set earlier are applied to it.
        applySettings();
    }


    /**
     * Resume the preview if the camera was paused
     */
    public final void resumePreview() {
        // previewing changes only when the platform call succeeds. If it throws, the flag is left
        // as it was.
        if (camera != null) {
            if (!previewing) {
                try {

                    camera.startPreview();
                    previewing = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Pause the preview if the camera was started
     */
    public final void pausePreview() {
        if (camera != null) {
            if (previewing) {
                try {

                    camera.stopPreview();
                    previewing = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Toggles the camera torch when the device has flash: turns it off if it is
     * in torch mode, otherwise turns it on.
     */
    public final void toggleTorch() {
        // Only switches between torch and off. Any other current mode counts as "not torch" and
        // turns the torch on.
        if (camera == null) return;
        if (hasFlash()) {
            Camera.Parameters params = camera != null ? camera.getParameters() : null;
            if (params != null) {
                if ((null == params.getSupportedFlashModes()))
                    return;
            }
            if (Intrinsics.areEqual(params != null ? params.getFlashMode() : null, Camera.Parameters.FLASH_MODE_TORCH))
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            else
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(params);
        }
    }

    /**
     * Cycles the flash mode from auto to on, from on to off, and otherwise to auto.
     */
    public final void cycleFlashMode() {
        // Cycle auto → on → off → auto, driven by the cached flashMode. A null or unsupported
        // cached value falls through to "auto" when supported. A step is skipped if its target
        // mode is unsupported.
        if (camera == null) return;
        Camera.Parameters params = camera != null ? camera.getParameters() : null;
        List<String> supportedFlashModes = params != null ? params.getSupportedFlashModes() : null;

        if (supportedFlashModes == null) {
            callback.setFlashEnabled(false);
            return;
        }

        callback.setFlashEnabled(true);
        if (Intrinsics.areEqual("auto", flashMode) && supportedFlashModes.contains("on")) {
            setFlashMode("on");
        } else if (Intrinsics.areEqual("on", flashMode) && supportedFlashModes.contains("off")) {
            setFlashMode("off");
        } else if (supportedFlashModes.contains("auto")) {
            setFlashMode("auto");
        }
    }

    public final RelativeLayout.LayoutParams getPreviewLayoutParams() {
        return previewLayoutParams;
    }

    /**
     * Get a new file for put out Media, using a new name for our file.
     *
     * @param type MEDIA_TYPE Video or Picture
     * @return File the file for use
     */
    @SuppressLint("SimpleDateFormat")
    File createMediaFile(int type) {
        // Returns null when the directory cannot be created, or when type is anything other than
        // 1.
        File mediaFile = null;
        File mediaStorageDir = FileStorage.INSTANCE.getExternalDir("documents");

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        if (type == 1)
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + FileStorage.INSTANCE.newImageName());
        return mediaFile;
    }

    /**
     * Set the layout parameters for our camera preview view
     *
     * @param lParams layout parameters
     */
    public final void setLayoutParams(RelativeLayout.LayoutParams lParams) {
        // Stored so that applySettings can apply it to a preview created later by start.
        this.layoutParams = lParams;
        if (this.preview != null) {
            if (this.preview != null) {
                preview.setLayoutParams(lParams);
            }
        }
    }

    public final String getFlashMode() {
        if (camera == null) return null;
        Camera.Parameters parameters = camera.getParameters();
        // Also refreshes the cached flashMode that cycleFlashMode reads.
        flashMode = parameters != null ? parameters.getFlashMode() : null;
        return flashMode;
    }

    public final void takePicture() {
        if (camera != null) {
            // Capture happens only while the preview is running, since the platform requires an
            // active preview to take a picture.
            if (this.previewing) {
                if (camera != null) {
                    camera.takePicture(null, null, pictureCallback);
                }
            }
        }
    }

    /**
     * Decode a new bitmap object from the bytes and matrix specifications.
     *
     * @param data   raw array of data from the image
     * @param width  int width value to create scaled bitmap
     * @param height int height value to create scaled bitmap
     * @return decoded bitmap matrix from data raw bytes
     */
    Bitmap decodeFrame(byte[] data, int width, int height) {
        Bitmap resized;

        // Returns null only when the decode itself fails. If building the rotated bitmap runs out
        // of memory, the unrotated decode is returned instead.
        Matrix matrix = new Matrix();
        Bitmap realImage = CameraController.decoder.decodeBytes(data, width, height);
        if (realImage != null) {
            matrix.postRotate(computeRotation(realImage));
            //Mirror a front camera preview picture
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                matrix.preScale(-1f, 1f);
            }
            try {
                resized = Bitmap.createBitmap(realImage, 0, 0, realImage.getWidth(),
                        realImage.getHeight(), matrix, true);
                realImage = resized;
            } catch (OutOfMemoryError ignored) {

            }
        }
        return realImage;
    }

    /**
     * Returns the rotation angle that the bitmap needs to be rotated to be
     * displayed correctly.
     *
     * @param bitmap bitmap with orientation issue
     * @return the angle given a bitmap will not come with a proper orientation.
     */
    private int computeRotation(Bitmap bitmap) {
        // Treats any landscape-shaped frame as needing a quarter turn. Square or portrait frames
        // are left unrotated.
        return (bitmap.getWidth() > bitmap.getHeight()) ? 90 : 0;
    }

    /**
     * Computes and applies the display orientation for the current camera
     *
     * @param activity host activity to determine the orientation based of its display server
     */
    public final void updateDisplayOrientation(Activity activity) {
        if (camera == null) return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;
        int result;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: sensor 270 at rotation 0 gives 270, and mirroring yields (360 - 270)
            // % 360 = 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror

        } else {
            // Back example: sensor 90 at rotation 90 gives (90 - 90 + 360) % 360 = 0. Adding 360
            // keeps the value non-negative.
            result = (info.orientation - degrees + 360) % 360;
        }
        // Stored so applySettings can reapply it after the camera is reopened.
        displayOrientation = result;

        if (camera != null && camera != null) {
            camera.setDisplayOrientation(result);
        }
    }

    /**
     * Switch camera source. If device has front and rear any call of this method
     * alternates the camera.
     */
    public final void switchCamera() {
        if (camera == null) {
            return;
        }

        // Id 0 switches to front (1). Any other id switches back to 0.
        cameraId = cameraId == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;

        // The preview must stop before the camera is released. Camera.open below is not guarded,
        // so a failure there throws to the caller.
        this.pausePreview();

        if (camera != null) {
            camera.release();
        }

        if (preview != null) {
            preview.releaseCamera();
        }

        camera = null;

        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            orientationListener.disable();
        }

        camera = Camera.open(cameraId);

        // The preview is non-null here because start creates it whenever it sets a camera.
        preview.setCamera(camera);

        if (orientationListener != null && orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        try {
            if (camera != null) {
                camera.setPreviewDisplay(preview != null ? preview.getHolder() : null);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The new camera may support different ratios, so the aspect ratio, settings and preview
        // size are recomputed before resuming.
        double aspectRatio = getMaxAspectRatio();
        if (this.preview != null) {
            this.preview.setAspectRatio(aspectRatio);
        }

        this.applySettings();

        if (this.preview != null) {
            this.preview.configureCamera(viewWidth, viewHeight);
        }
        // pausePreview above cleared previewing, so this restarts the preview.
        this.resumePreview();
    }

    /**
     * Updates the Preview View measurements according to the width and height
     * of the current screen state.
     *
     * @param windowManager current device display measurements dimensions.
     * @param screen        paged state object with the current screen values for the UI setup
     */
    public final void updatePreviewLayout(final WindowManager windowManager, PagedState screen) {
        // The reference is the screen stretched to cover a 16:9 area. Only screens narrower than
        // 16:9 are resized, and the leftover width (total 2) or height (total 1) becomes a margin.
        double ratio = 1.7777777777777777;

        int xMargin = 0;
        int yMargin = 0;

        previewHeight = screen.getSize();
        previewWidth = screen.getIndex();
        PagedState reference = calculateScreenSize(windowManager, screen.getTotal(), ratio);

        if (screen.getRatio() < reference.getRatio()) {
            if (2 == screen.getTotal()) {
                previewHeight = reference.getSize();
                // Example: reference 2400x1350 and screen ratio 1.333 give height 1350, width
                // 1800, xMargin 600.
                previewWidth = (int) ((double) previewHeight * screen.getRatio());
                xMargin = reference.getIndex() - previewWidth;

            } else if (1 == screen.getTotal()) {
                previewWidth = reference.getIndex();
                previewHeight = (int) ((double) previewWidth * screen.getRatio());
                yMargin = reference.getSize() - previewHeight;
            }
        }

        previewLayoutParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        if (previewLayoutParams != null)
            previewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        if (previewLayoutParams != null)
            previewLayoutParams.setMargins(xMargin, yMargin, 0, 0);
    }


    /**
     * Calculate the measures for the UI specs based on the screen layout total.
     *
     * @param windowManager current device display measurements dimensions.
     * @param total         total of screen state layouts
     * @param ratio         preview UI ratio
     */
    public final PagedState calculateScreenSize(final WindowManager windowManager, int total, double ratio) {
        // Returns null when there is no default display. Both branches enlarge one side so the
        // result covers the screen at the given ratio. Example: 2400x1080 with 16:9 gives
        // 2400x1350.
        Display display = windowManager.getDefaultDisplay();
        PagedState screen = null;
        if (display != null) {
            screen = new PagedState();
            Point size = new Point();
            display.getSize(size);

            int sWidth = size.x;
            int sHeight = size.y;

            // Total 2 stores height in size and width in index. The other branch stores the long
            // side in size and the short side in index.
            if (2 == total) {
                if (sWidth < sHeight) {
                    int aux = sWidth;
                    sWidth = sHeight;
                    sHeight = aux;
                }

                if (ratio <= (double) sWidth / (double) sHeight) {
                    sHeight = (int) ((double) sWidth / ratio);

                } else {
                    sWidth = (int) ((double) sHeight * ratio);
                }
                screen.setSize(sHeight);
                screen.setIndex(sWidth);
                screen.setTotal(2);

            } else {
                if (sWidth <= sHeight) {
                    int aux = sWidth;
                    sWidth = sHeight;
                    sHeight = aux;
                }

                if (ratio >= (double) sWidth / (double) sHeight) {
                    sWidth = (int) ((double) sHeight * ratio);
                } else {
                    sHeight = (int) ((double) sWidth / ratio);
                }

                screen.setSize(sWidth);
                screen.setIndex(sHeight);
                screen.setTotal(1);
            }
        }

        if (screen != null) {
            screen.setRatio(ratio);
        }

        return screen;
    }
}
