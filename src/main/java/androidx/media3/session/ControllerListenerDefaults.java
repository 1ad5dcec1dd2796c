/*
 * Static default bodies for MediaController.Listener callbacks, each taking the listener as an
 * explicit first argument that none of them reads. The two command-style defaults answer at once
 * with a completed future and do no work, and the notification-style ones do nothing.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.util.UnstableApi;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ControllerListenerDefaults {
   /**
    * Returns a future that is already done, holding a SessionResult built with code -6; the
    * controller and list are ignored, so a caller never waits on it.
    */
   public static ListenableFuture addMediaItemsNotSupported(MediaController.Listener that, MediaController controller, List list) {
      return Futures.immediateFuture(new SessionResult(-6));
   }

   public static ListenableFuture customCommandNotSupported(MediaController.Listener that, MediaController controller, SessionCommand customCommand, Bundle args) {
      return Futures.immediateFuture(new SessionResult(-6));
   }

   public static void onAvailableCommandsChanged(MediaController.Listener that, MediaController controller, SessionCommands availableCommands) {
   }

   public static void onConnected(MediaController.Listener that, MediaController controller) {
   }

   public static void onExtrasChanged(MediaController.Listener that, MediaController controller, Bundle extras) {
   }

   @UnstableApi
   public static void onSessionActivityChanged(MediaController.Listener that, MediaController controller, PendingIntent sessionActivity) {
   }
}
