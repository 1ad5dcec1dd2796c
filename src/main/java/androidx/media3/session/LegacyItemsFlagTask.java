/*
 * Carries two objects and a boolean for either side of a session call. As a remote session task it
 * passes a MediaControllerImplBase, a List, the flag, the session binder and the sequence number
 * to s0; as a legacy session task it passes a MediaSessionLegacyStub, a single MediaItem, the flag
 * and the ControllerInfo to w.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.List;

public final class LegacyItemsFlagTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {
   public final Object first;
   public final Object second;
   public final boolean flag;

   public LegacyItemsFlagTask(Object first, Object second, boolean flag) {
      super();
      this.first = first;
      this.second = second;
      this.flag = flag;
   }

   @Override
   public void run(IMediaSession mediaSessionStub, int sequenceNumber) {
      MediaControllerImplBase.s0((MediaControllerImplBase)this.first, (List)this.second, this.flag, mediaSessionStub, sequenceNumber);
   }

   @Override
   public void run(MediaSession.ControllerInfo controllerInfo) {
      MediaSessionLegacyStub.w((MediaSessionLegacyStub)this.first, (MediaItem)this.second, this.flag, controllerInfo);
   }
}
