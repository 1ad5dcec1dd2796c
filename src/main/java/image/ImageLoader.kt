package image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads url into view with Glide, showing placeholder while loading and on failure. */
    @JvmStatic
    fun display(context: Context?, url: String?, view: ImageView?, @DrawableRes placeholder: Int) {
        if (context == null || view == null) return
        Glide.with(context).load(url).apply(ImageOptions.placeholderOf(placeholder).error(placeholder)).into(view)
    }
}
