/*
 * One captured object answers four interfaces, and kind matters only for the session-side run.
 * accept sends PlaybackParameters to a PlayerWrapper through MediaSessionStub.p, invoke sends a
 * legacy ControllerInfo to the listener, and run(ControllerCb) sends MediaMetadata, so the
 * captured type decides which methods can be called.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

public final class PlaybackParametersMetadataTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask,
      MediaSessionStub.SessionTask, Consumer {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object captured;

   public PlaybackParametersMetadataTask(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public void accept(Object object) {
      PlayerWrapper player = (PlayerWrapper)object;
      MediaSessionStub.p((PlaybackParameters)this.captured, player);
   }

   @Override
   public void invoke(Object listener) {
      MediaControllerImplLegacy.m((MediaControllerImplLegacy.ControllerInfo)this.captured, (Player.Listener)listener);
   }

   @Override
   public Object run(MediaSessionImpl mediaSessionImplBase, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
      // Kind 2 sends an ImmutableList to m0; any other kind treats captured as a nested
      // SessionTask and hands it to K with the session, controller and sequence number, returning
      // whatever that produces.
      switch (this.kind) {
         case 2:
            return MediaSessionStub.m0((ImmutableList)this.captured, mediaSessionImplBase, controllerInfo, sequenceNumber);
         default:
            return MediaSessionStub.K((MediaSessionStub.SessionTask)this.captured, mediaSessionImplBase, controllerInfo, sequenceNumber);
      }
   }

   @Override
   public void run(MediaSession.ControllerCb callback, int sequenceNumber) {
      MediaSessionImpl.PlayerListener.h((MediaMetadata)this.captured, callback, sequenceNumber);
   }
}
