package imageloader

import com.bumptech.glide.request.RequestOptions

/** The request options of the latest image load. */
object SharedImageOptions {
    var options: RequestOptions? = null
}
