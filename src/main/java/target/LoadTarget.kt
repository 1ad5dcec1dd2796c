package target

/** Receives an image that Glide loaded, at the size the request asked for. */
typealias LoadTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>
