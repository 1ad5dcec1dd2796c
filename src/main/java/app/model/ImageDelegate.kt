package app.model

import com.airbnb.lottie.ImageAssetDelegate

/** Supplies the bitmaps of an animation's images (Lottie's delegate). */
interface ImageDelegate : ImageAssetDelegate
