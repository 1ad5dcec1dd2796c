/*
 * A captured object plus kind, serving as listener event, per-controller task, legacy-session task
 * and session task. Only run(ControllerCb) reads kind: 1 sends a Bundle to MediaSessionImpl.q and
 * any other value sends PlaybackParameters to PlayerListener.m. The other three methods cast
 * captured to MediaControllerImplLegacy, String or MediaSessionLegacyStub whatever the kind.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackParametersOrExtrasTask implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask,
      MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object captured;

   public PlaybackParametersOrExtrasTask(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public void invoke(Object listener) {
      MediaControllerImplLegacy.r((MediaControllerImplLegacy)this.captured, (Player.Listener)listener);
   }

   @Override
   public Object run(MediaSessionImpl mediaSessionImplBase, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
      // Also casts the session to MediaLibrarySessionImpl, so a session that is not one makes this
      // throw ClassCastException.
      return MediaSessionStub.E((String)this.captured, (MediaLibrarySessionImpl)mediaSessionImplBase, controllerInfo, sequenceNumber);
   }

   @Override
   public void run(MediaSession.ControllerCb callback, int sequenceNumber) {
      switch (this.kind) {
         case 1:
            MediaSessionImpl.q((Bundle)this.captured, callback, sequenceNumber);
            break;
         default:
            MediaSessionImpl.PlayerListener.m((PlaybackParameters)this.captured, callback, sequenceNumber);
      }

   }

   @Override
   public void run(MediaSession.ControllerInfo controllerInfo) {
      MediaSessionLegacyStub.d((MediaSessionLegacyStub)this.captured, controllerInfo);
   }
}
