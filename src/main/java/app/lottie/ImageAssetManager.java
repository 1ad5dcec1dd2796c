/*
 * Holds the image assets for an animation drawable, keyed by id, together with the folder they are
 * read from. Bitmaps are set under one lock that all instances share.
 */
package app.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.log.LogUtils;
import app.model.ImageAsset;
import app.model.ImageDelegate;

public final class ImageAssetManager {

    public static final Object LOCK = new Object();

    public final Context context;
    public final Map<String, ImageAsset> images;

    @Nullable
    public final String imageFolder;

    public ImageAssetManager(final Drawable.Callback callback, final String imageFolder,
                             final ImageDelegate delegate, final Map<String, ImageAsset> images) {
        // A non-empty folder not ending in '/' is passed with '/' through StringSuffix.append; a
        // null or empty folder, or one already ending in '/', is kept as given.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            this.imageFolder = androidx.appcompat.app.StringSuffix.append(imageFolder, '/');
        } else {
            this.imageFolder = imageFolder;
        }
        // Without a View host there is no context, and the passed images map is replaced by an
        // empty one.
        if (!(callback instanceof View)) {
            LogUtils.warning("LottieDrawable must be inside of a view for images to work.");
            this.context = null;
            this.images = new HashMap<>();
            return;
        }
        this.context = ((View) callback).getContext();

        this.images = images;
    }

    public void putBitmap(final String id, @Nullable final Bitmap bitmap) {
        synchronized (LOCK) {
            // The id must already be a key in images; a null bitmap clears the stored one.
            images.get(id).bitmap = bitmap;
        }
    }
}
