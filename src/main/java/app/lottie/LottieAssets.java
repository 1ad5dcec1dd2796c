/*
 * Holds the font lookup state for an animation drawable. This is the asset manager of the host
 * view's context, or null if the callback is not a View, plus the font maps and the default ".ttf"
 * extension.
 */
package app.lottie;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import app.log.LogUtils;
import app.util.ValuePair;

public final class LottieAssets {
    public final ValuePair<String> stringCache = new ValuePair<>();
    public final HashMap fontMap = new HashMap();
    public final HashMap fontFamilies = new HashMap();
    public String fontExtension = ".ttf";
    public final AssetManager assets;

    public LottieAssets(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            LogUtils.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            this.assets = ((View) callback).getContext().getAssets();
        }
    }
}
