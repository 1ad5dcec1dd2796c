package app.display;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** dp in pixels of context's display, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
