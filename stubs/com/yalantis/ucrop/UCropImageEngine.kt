// Stand-in for uCrop's UCropImageEngine (uCrop is not served): how the crop screen loads images.
package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

interface UCropImageEngine {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    fun loadImage(context: Context?, uri: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>?)

    interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
