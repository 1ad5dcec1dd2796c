/*
 * A captured object plus kind, serving as listener event, per-controller task and session task.
 * invoke uses kind 0 for a PlayerInfo and any other value for a legacy ControllerInfo;
 * run(ControllerCb) ignores kind and expects Tracks. Case values differ between invoke and run
 * with a session, so the same kind leads to different casts in each.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class TracksEventTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
   // Selects which call the switches below make.
   public final int kind;
   public final Object captured;

   public TracksEventTask(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public void invoke(Object listener) {
      switch (this.kind) {
         case 0:
            MediaControllerImplBase.b0((PlayerInfo)this.captured, (Player.Listener)listener);
            break;
         default:
            MediaControllerImplLegacy.v((MediaControllerImplLegacy.ControllerInfo)this.captured, (Player.Listener)listener);
      }

   }

   @Override
   public Object run(MediaSessionImpl mediaSessionImplBase, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
      // Kind 3 takes a List and kind 4 a ControllerPlayerTask; any other kind, including 0, passes
      // a nested SessionTask to R and also needs the session to be a MediaLibrarySessionImpl.
      switch (this.kind) {
         case 3:
            return MediaSessionStub.D((List)this.captured, mediaSessionImplBase, controllerInfo, sequenceNumber);
         case 4:
            return MediaSessionStub.V((MediaSessionStub.ControllerPlayerTask)this.captured, mediaSessionImplBase, controllerInfo, sequenceNumber);
         default:
            return MediaSessionStub.R((MediaSessionStub.SessionTask)this.captured, (MediaLibrarySessionImpl)mediaSessionImplBase, controllerInfo, sequenceNumber);
      }
   }

   @Override
   public void run(MediaSession.ControllerCb callback, int sequenceNumber) {
      MediaSessionImpl.PlayerListener.t((Tracks)this.captured, callback, sequenceNumber);
   }
}
