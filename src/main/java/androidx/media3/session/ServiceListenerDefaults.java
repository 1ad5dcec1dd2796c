/*
 * Empty default for the listener's foreground-start callback, marked as needing API level 31.
 */
package androidx.media3.session;

import androidx.annotation.RequiresApi;

public final class ServiceListenerDefaults {
   @RequiresApi(31)
   public static void onForegroundServiceStartNotAllowed(MediaSessionService.Listener listener) {
   }
}
