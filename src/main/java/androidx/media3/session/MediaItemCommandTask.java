/*
 * Two captured objects serve three interfaces with no selector, and each role expects different
 * types in them. accept needs a controller and a PendingIntent and receives a
 * MediaController.Listener; run with a session binder needs a controller and a MediaItem; run with
 * a ControllerCb needs a SessionCommand and a Bundle. Other types make the casts throw
 * ClassCastException.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;

public final class MediaItemCommandTask implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionImpl.RemoteControllerTask {
   public final Object first;
   public final Object second;

   public MediaItemCommandTask(Object first, Object second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public void accept(Object listener) {
      MediaControllerImplBase.c1((MediaControllerImplBase)this.first, (PendingIntent)this.second, (MediaController.Listener)listener);
   }

   @Override
   public void run(IMediaSession iMediaSession, int seq) {
      MediaControllerImplBase.n0((MediaControllerImplBase)this.first, (MediaItem)this.second, iMediaSession, seq);
   }

   @Override
   public void run(MediaSession.ControllerCb callback, int sequenceNumber) {
      MediaSessionImpl.k((SessionCommand)this.first, (Bundle)this.second, callback, sequenceNumber);
   }
}
