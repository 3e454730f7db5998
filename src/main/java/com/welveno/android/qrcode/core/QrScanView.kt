/*
 * Shows the camera preview in a SurfaceView child under a drawn mask and square frame. The preview
 * starts only when the camera is open and the surface exists; startCamera and surfaceCreated both
 * call startPreview, and whichever comes second succeeds. While spotting, one frame at a time is
 * decoded on a new thread. The result is posted to the main handler, which either reports a found
 * code and stops, or requests the next frame.
 */
package com.welveno.android.qrcode.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
import kotlin.math.min

/**
 * QR code scanner: the back camera's preview under a scan frame. While spotting, preview frames
 * are decoded one at a time until a code is found; [decodeImage] decodes a picture file instead.
 * Results, brightness changes and camera errors reach the [Delegate] on the main thread.
 */
@Suppress("DEPRECATION")
class QrScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback, Camera.PreviewCallback {

    interface Delegate {
        /** The text of a found code, or null when a picture holds none. */
        fun onScanQRCodeSuccess(result: String?)

        /** The preview turned dark, or light again. */
        fun onCameraAmbientBrightnessChanged(isDark: Boolean)

        /** The camera could not be opened: no camera, no permission, or in use. */
        fun onScanQRCodeOpenCameraError()
    }

    private val surfaceView = SurfaceView(context)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val maskPaint = Paint().apply { color = Color.parseColor("#66000000") }
    private var delegate: Delegate? = null
    private var camera: Camera? = null
    /**
     * Set by the surface callbacks; startPreview waits for it.
     */
    private var surfaceReady = false
    private var spotting = false
    /**
     * True while a frame is being decoded, so requestFrame asks for no other frame.
     */
    private var decoding = false
    private var dark = false
    /**
     * Decoding threads post here, so flags change and the delegate is called on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    init {
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
        setWillNotDraw(false)
    }

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    /** Opens the back camera and shows its preview; reports an error when it can't. */
    fun startCamera() {
        if (camera != null) return
        camera = try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none. A RuntimeException, for example when the camera is in use or there is no
            // permission, also ends as null.
            if (Camera.getNumberOfCameras() == 0) null else Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        if (camera == null) {
            delegate?.onScanQRCodeOpenCameraError()
            return
        }
        startPreview()
    }

    /** Starts decoding preview frames; stops by itself once a code is found. */
    fun startSpot() {
        spotting = true
        // Before the preview runs this does nothing; startPreview then requests the first frame,
        // since spotting is already set.
        requestFrame()
    }

    fun stopCamera() {
        // Cleared first, so a decode already in flight has its result dropped.
        spotting = false
        camera?.let {
            it.setOneShotPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    fun destroy() {
        stopCamera()
        delegate = null
    }

    /** Decodes the picture at [path] off the main thread; a missing or unreadable one finds no code. */
    fun decodeImage(path: String?) {
        Thread {
            val text = try {
                // A null path, a missing file, an unreadable picture or a picture with no code all
                // end as null, which is still reported.
                path?.let { File(it).inputStream().use(BitmapFactory::decodeStream) }?.let { decode(rgbSource(it)) }
            } catch (e: Exception) {
                null
            }
            main.post { delegate?.onScanQRCodeSuccess(text) }
        }.start()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        // The camera stays open; a new surface restarts the preview through surfaceCreated.
        camera?.stopPreview()
    }

    private fun startPreview() {
        val c = camera ?: return
        if (!surfaceReady) return
        try {
            c.setPreviewDisplay(surfaceView.holder)
            // Turns only the shown preview to portrait; frames given to onPreviewFrame keep the
            // sensor's orientation.
            c.setDisplayOrientation(90)
            c.startPreview()
            requestFrame()
        } catch (e: Exception) {
            // Releases the camera on any failure, so a later startCamera can try again.
            stopCamera()
            delegate?.onScanQRCodeOpenCameraError()
        }
    }

    private fun requestFrame() {
        // A one-shot callback delivers a single frame, so each frame has to be requested anew.
        if (spotting && !decoding) camera?.setOneShotPreviewCallback(this)
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        val size = try {
            // Reading parameters throws once the camera is released; the frame is then skipped.
            camera?.parameters?.previewSize
        } catch (e: RuntimeException) {
            null
        }
        // A frame that arrives after stopCamera is ignored, and no further frame is requested.
        if (data == null || size == null || !spotting) return
        checkBrightness(data, size.width * size.height)
        // Set before the thread starts, so a startSpot in the meantime can't request a second
        // frame.
        decoding = true
        Thread {
            // Preview frames start with width×height luminance bytes, so the full unrotated frame
            // is read as the source.
            val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
            val text = decode(source)
            main.post {
                decoding = false
                // Spotting stopped while this frame was decoding, so its result is dropped.
                if (!spotting) return@post
                if (text != null) {
                    // Scanning ends after the first code; startSpot has to be called again to scan
                    // more.
                    spotting = false
                    delegate?.onScanQRCodeSuccess(text)
                } else {
                    requestFrame()
                }
            }
        }.start()
    }

    /** The mean of every 10th luminance byte: below 60 counts as dark. */
    private fun checkBrightness(yuv: ByteArray, pixels: Int) {
        var sum = 0L
        var count = 0
        var i = 0
        // Steps through the luminance bytes only; for example, a 640×480 frame samples 30720 of
        // them.
        while (i < min(pixels, yuv.size)) {
            sum += yuv[i].toInt() and 0xFF
            count++
            i += 10
        }
        // count is zero only for an empty frame, which counts as light.
        val isDark = count > 0 && sum / count < 60
        if (isDark != dark) {
            dark = isDark
            delegate?.onCameraAmbientBrightnessChanged(isDark)
        }
    }

    private fun rgbSource(bitmap: Bitmap): LuminanceSource {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    }

    private fun decode(source: LuminanceSource): String? = try {
        // Any ReaderException, such as no code found, ends as null.
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), HINTS).text
    } catch (e: ReaderException) {
        null
    }

    /** Dims the preview outside a centred square and outlines the square. */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // For example, on a 1080×1920 view the side is 702, left is 189 and top is 609.
        val side = min(width, height) * 0.65f
        val left = (width - side) / 2
        val top = (height - side) / 2
        // Four bands above, below, left and right of the square dim everything but the square
        // itself.
        canvas.drawRect(0f, 0f, width.toFloat(), top, maskPaint)
        canvas.drawRect(0f, top + side, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, top, left, top + side, maskPaint)
        canvas.drawRect(left + side, top, width.toFloat(), top + side, maskPaint)
        // The stroke grows with the square: 702 / 100 + 1 = 8.02 px.
        framePaint.strokeWidth = side / 100 + 1
        canvas.drawRect(left, top, left + side, top + side, framePaint)
    }

    companion object {
        private val HINTS = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.CHARACTER_SET to "UTF-8"
        )
    }
}
