/*
 * A SurfaceView that shows a legacy android.hardware.Camera preview and picks the preview and
 * picture sizes that match aspectRatio. On surfaceChanged it tells the listener that the preview
 * stopped, configures the camera for the surface size, and then reports focus and size changes. A
 * preview size comes from exact ratio matches, or from all sizes if none match, narrowed by
 * closest height and then closest width. A picture size is the largest ratio match by area, or
 * otherwise the first supported size. The camera can be swapped or cleared, and configureCamera
 * and the surface callbacks return early while it is null.
 */
package com.norvavik.amedigital.camera.preview

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.norvavik.amedigital.camera.PreviewListener
import java.io.IOException

class CameraPreview(
    context: Context,
    private var camera: Camera?,
    private val mPreviewCallbacks: PreviewListener,
    private var aspectRatio: Double
) : SurfaceView(context), SurfaceHolder.Callback {
    private val holder: SurfaceHolder = this.getHolder()

    init {
        holder.addCallback(this)
        // The screen stays on while this surface is shown.
        holder.setKeepScreenOn(true)
        setWillNotDraw(false)
    }

    /**
     * Example: for 16/9, matching sizes 1280x720 (921,600) and 1920x1080 (2,073,600) give
     * 1920x1080; with no match, the first supported size is returned.
     */
    private fun chooseLargestPictureSize(width: Int, height: Int): Camera.Size? {
        val parameters = camera!!.parameters
        val sizes = parameters.supportedPictureSizes
        val sizesAux = ArrayList<Camera.Size>()

        for (size in sizes) {
            // Exact double equality: 1280x720 and 1920x1080 both equal 16.0/9.0, but 1920x1088
            // does not.
            if (size.width / size.height.toDouble() == aspectRatio) {
                sizesAux.add(size)
            }
        }

        return when {
            0 == sizesAux.size -> sizes[0]
            1 == sizesAux.size -> sizesAux[0]
            else -> {
                var largestByArea: Camera.Size? = null
                var previousArea = 0
                for (size in sizesAux) {
                    val area = size.width * size.height
                    // The strict comparison keeps the earlier of two sizes with equal area.
                    if (area > previousArea) {
                        previousArea = area
                        largestByArea = size
                    }
                }
                largestByArea
            }
        }
    }

    /**
     * One exact ratio match is returned as is; none falls back to the closest of all supported
     * sizes; several are narrowed by closeness.
     */
    private fun chooseOptimalPreviewSize(width: Int, height: Int): Camera.Size? {
        val parameters = camera!!.parameters
        val sizes = parameters.supportedPreviewSizes
        val sizesAux = ArrayList<Camera.Size>()

        for (size in sizes) {
            if (size.width / size.height.toDouble() == aspectRatio) {
                sizesAux.add(size)
            }
        }

        return when {
            1 == sizesAux.size -> sizesAux[0]
            1 > sizesAux.size -> getOptimalSize(sizes as ArrayList<Camera.Size>, width, height)
            else -> getOptimalSize(sizesAux, width, height)
        }
    }

    /**
     * Parameters are read once and written back in one assignment. If either size is null, the
     * method returns without touching the camera. Exceptions, such as the RuntimeException that
     * Camera throws for rejected parameters, are swallowed and leave the previous settings in
     * place.
     */
    fun configureCamera(width: Int, height: Int) {
        if (camera == null) return

        try {
            val parameters = camera!!.parameters
            val optimalPreviewSize = chooseOptimalPreviewSize(width, height) ?: return
            val optimalPictureSize = chooseLargestPictureSize(
                optimalPreviewSize.width,
                optimalPreviewSize.height
            ) ?: return

            parameters.setPictureSize(optimalPictureSize.width, optimalPictureSize.height)
            parameters.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height)
            camera?.parameters = parameters
        } catch (ignored: Exception) {
        }
    }

    /**
     * The new ratio applies from the next configureCamera call, for example on the next
     * surfaceChanged.
     */
    fun setAspectRatio(aspectRatio: Double) {
        this.aspectRatio = aspectRatio
    }

    /**
     * Setting the camera does not configure it; that happens on the next surfaceChanged.
     */
    fun setCamera(camera: Camera) {
        this.camera = camera
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (camera == null) return
        // The listener hears about the stop before sizes are changed and about focus and size
        // afterwards.
        mPreviewCallbacks.onPreviewStopped()
        configureCamera(width, height)
        mPreviewCallbacks.onFocusChanged()
        mPreviewCallbacks.onPreviewSizeChanged(width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (camera == null) return

        try {
            setWillNotDraw(false)
            // An IOException here is printed, and the callback below still runs.
            camera!!.setPreviewDisplay(holder)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mPreviewCallbacks.onPreviewError()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mPreviewCallbacks.onPreviewReady()
    }

    /**
     * Only the reference is cleared; Camera.release is not called here, so whoever opened the
     * camera must release it.
     */
    fun releaseCamera() {
        camera = null
    }

    /**
     * Example: target 1000x720 with 1280x720, 960x720 and 640x480 gives a height delta of 0 for
     * both 720 sizes; width deltas of 280 and 40 pick 960x720. An empty list returns null.
     */
    private fun getOptimalSize(sizes: ArrayList<Camera.Size>, width: Int, height: Int): Camera.Size? {
        var deltaHeight = Integer.MAX_VALUE
        val targetHeight = height
        val sizeAux = ArrayList<Camera.Size>()
        // Collect the sizes whose height is closest to the target height
        val sizesSize = sizes.size
        for (i in 0 until sizesSize) {
            val deltaAux = Math.abs(sizes[i].height.minus(targetHeight))
            if (deltaAux < deltaHeight) {
                deltaHeight = deltaAux
            }
        }
        for (size in sizes) {
            if (Math.abs(size.height.minus(targetHeight)) == deltaHeight) {
                sizeAux.add(size)
            }
        }

        when {
            1 == sizeAux.size -> return sizeAux[0]
            else -> {
                // Several sizes are equally close in height, pick the one closest in width.
                var differenceWidth = Integer.MAX_VALUE
                val targetWidth = width
                var optimalSize: Camera.Size? = null

                for (size in sizeAux) {
                    val newDiff = Math.abs(size.width.minus(targetWidth))
                    // The strict comparison keeps the first of two sizes that are equally close in
                    // width.
                    if (newDiff < differenceWidth) {
                        optimalSize = size
                        differenceWidth = newDiff
                    }
                }

                return optimalSize
            }
        }
    }
}
