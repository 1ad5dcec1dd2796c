package image

import androidx.annotation.DrawableRes
import com.bumptech.glide.request.RequestOptions

/** The Glide request options the app's image views load with. */
object ImageOptions {
    fun defaults(): RequestOptions = RequestOptions()

    fun placeholderOf(@DrawableRes resId: Int): RequestOptions = RequestOptions.placeholderOf(resId)
}
