/*
 * Extension helpers for ImageView: load a URL with a shared placeholder, or pick a status icon
 * from an integer.
 */
package app.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cb.basics.R
import com.library.common.ext.hide
import com.library.common.ext.show
import image.ImageOptions
import imageloader.SharedImageOptions

fun ImageView.loadImage(url: String?) {
    // A null or empty URL hides the view and starts no request.
    if (url.isNullOrEmpty()) {
        hide()
        return
    }

    show()
    val context = context
    // The same drawable serves as placeholder and error image. The options are stored in
    // SharedImageOptions and read back below.
    val option = ImageOptions.placeholderOf(R.drawable.shape_placeholder).error(R.drawable.shape_placeholder)
        .also { SharedImageOptions.options = it }
    if (null == context) {
        return
    }
    // Exceptions while starting the request are printed and not rethrown.
    try {
        if (null == option) {
            Glide.with(context).load(url).into(this)
        } else {
            Glide.with(context).load(url).apply(SharedImageOptions.options!!).into(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Status 3 shows online and 2 shows busy; any other value, such as 0 or -1, shows offline.
 */
fun ImageView.setStatusIcon(status: Int) {
    when (status) {
        3 -> setImageResource(R.drawable.ic_label_online)
        2 -> setImageResource(R.drawable.ic_label_busy)
        else -> setImageResource(R.drawable.ic_label_offline)
    }
}
