// Stand-in for uCrop (not served): crops the source image to the aspect ratio at once, without a crop screen.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var imageEngine: UCropImageEngine? = null
    private var options = Options()

    fun setImageEngine(engine: UCropImageEngine) {
        imageEngine = engine
    }

    fun withOptions(options: Options) {
        this.options = options
    }

    /** Loads the source through the image engine, keeps its centre at the aspect ratio, writes it to the destination as JPEG and hands the fragment the result as a crop screen would. */
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val metrics = context.resources.displayMetrics
        imageEngine?.loadImage(context, source, metrics.widthPixels, metrics.heightPixels,
            object : UCropImageEngine.OnCallbackListener<Bitmap> {
                override fun onCall(data: Bitmap?) {
                    if (data == null) {
                        fragment.onActivityResult(requestCode, RESULT_ERROR, Intent())
                        return
                    }
                    val cropped = crop(data)
                    context.contentResolver.openOutputStream(destination)?.use {
                        cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    }
                    fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent()
                        .putExtra(MediaStore.EXTRA_OUTPUT, destination)
                        .putExtra("$EXTRA_PREFIX.ImageWidth", cropped.width)
                        .putExtra("$EXTRA_PREFIX.ImageHeight", cropped.height))
                }
            })
    }

    private fun crop(bitmap: Bitmap): Bitmap {
        val ratio = options.aspectRatioX / options.aspectRatioY
        if (!(ratio > 0)) return bitmap
        val width = minOf(bitmap.width, (bitmap.height * ratio).toInt()).coerceAtLeast(1)
        val height = minOf(bitmap.height, (width / ratio).toInt()).coerceAtLeast(1)
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    class Options {
        var aspectRatioX = 0f
        var aspectRatioY = 0f

        /** Grid and frame belong to a crop screen, which this stand-in has not. */
        fun setShowCropGrid(show: Boolean) {}

        fun setShowCropFrame(show: Boolean) {}

        fun withAspectRatio(x: Float, y: Float) {
            aspectRatioX = x
            aspectRatioY = y
        }
    }

    companion object {
        private const val EXTRA_PREFIX = "com.yalantis.ucrop"
        const val RESULT_ERROR = 96

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?) = UCrop(source, destination)
    }
}
