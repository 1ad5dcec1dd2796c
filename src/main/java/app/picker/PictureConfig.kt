/*
 * Holds the settings for one media pick and launches the picture selector from them. A caller sets
 * the public fields, including activity, and then calls openGallery2, which reads the fields at
 * that moment to build the selector request. The compress and crop engines are created once with
 * the object and attached only when their flags are true, so one instance can be reused across
 * picks. CompressCallback forwards a compression outcome to a key/value listener, and CropEngine
 * opens a crop screen shaped by the aspect fields.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.media3.common.LubanCompressEngine

import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

import compress.CompressListener

import java.io.File

import target.LoadTarget

import transition.LoadTransition

import imageengine.ImageEngineProvider

class PictureConfig {

    /**
     * Defaults to all media types and is passed to openGallery unchanged.
     */
    var mediaType: Int = SelectMimeType.ofAll()
    var displayCamera: Boolean = true
    var cropEnabled: Boolean = false
    var compressEnabled: Boolean = true
    var zoomAnim: Boolean = true
    var maxSelectNum: Int = 1
    var compressQuality: Int = 80
    var aspectRatioX: Float = 1.0f
    var aspectRatioY: Float = 1.0f
    /**
     * Must be set before openGallery2 is called, because while it is null that method returns
     * without doing anything.
     */
    var activity: Activity? = null

    fun openGallery2() {
        val activity = activity ?: return
        val selectModel = PictureSelector.create(activity)
            .openGallery(mediaType)
            .setLanguage(-1)
            .setImageEngine(ImageEngineProvider.engine())
            .setMaxSelectNum(maxSelectNum)
            .isDisplayCamera(displayCamera)
            .isCameraRotateImage(true)
            .isDirectReturnSingle(true)
            .setSelectionMode(2)
            .isSelectZoomAnim(zoomAnim)
        // The engines are attached on each call, so changing these flags between calls takes
        // effect on the next pick.
        if (compressEnabled) {
            selectModel.setCompressEngine(compressEngine)
        }
        if (cropEnabled) {
            selectModel.setCropEngine(cropEngine)
        }
        // The picked items come back through the activity's result handling under request code
        // 188.
        selectModel.forResult(188)
    }

    /**
     * Built once for each PictureConfig, and LubanCompressEngine receives this instance as its
     * argument.
     */
    val compressEngine = LubanCompressEngine(this)
    val cropEngine = CropEngine()

    class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : CompressListener {
        override fun onStart() {
        }

        override fun onSuccess(key: String?, compressFile: File) {
            val compressPath = compressFile.path

            val absolutePath = compressFile.absolutePath
            // The absolute path is reported only when the compressed file exists; otherwise the
            // key gets null, so the listener must handle a missing path.
            if (compressFile.exists()) {
                listener?.onCallback(key, compressFile.absolutePath)
            } else {
                listener?.onCallback(key, null)
            }
        }

        // On failure the source is passed back as the key, with a null path.
        override fun onError(source: String, e: Throwable) {
            val errorMsg = e.message

            listener?.onCallback(source, null)
        }
    }

    /**
     * This is an inner class so that it reads aspectRatioX and aspectRatioY when a crop starts;
     * with the 1.0 defaults the crop frame is square.
     */
    inner class CropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment?,
            srcUri: Uri?,
            destinationUri: Uri?,
            dataSource: ArrayList<String>?,
            requestCode: Int
        ) {
            // srcUri, destinationUri and fragment must all be non-null, or the !! operators throw.
            val uCrop = UCrop.of(srcUri!!, destinationUri!!, dataSource)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                    if (context != null && imageView != null && !url.isNullOrEmpty()) {
                        Glide.with(context).load(url).into(imageView)
                    }
                }

                override fun loadImage(
                    context: Context?,
                    uri: Uri?,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?
                ) {
                    // With a null context this returns without invoking call, so the listener gets
                    // no answer; a failed load still answers it, with null.
                    Glide.with(context ?: return)
                        .asBitmap()
                        .override(maxWidth, maxHeight)
                        .load(uri)
                        .into(object : LoadTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: LoadTransition<in Bitmap>?) {
                                call?.onCall(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                call?.onCall(null)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // no-op
                            }
                        })
                }
            })

            val options = UCrop.Options()
            options.setShowCropGrid(true)
            options.setShowCropFrame(true)
            options.withAspectRatio(aspectRatioX, aspectRatioY)

            uCrop.withOptions(options)
            uCrop.start(fragment!!.requireActivity(), fragment, requestCode)
        }
    }
}
