package app.model

import android.graphics.Bitmap

/** An image that an animation shows; [bitmap] is set once it is loaded. */
class ImageAsset {
    @JvmField
    var bitmap: Bitmap? = null
}
