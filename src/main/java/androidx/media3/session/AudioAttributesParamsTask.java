/*
 * Packs one captured object with a kind code so a single class can act as a listener event, a
 * remote call from controller to session, a per-controller callback task and a session-side
 * command. Each entry point casts the captured object to the type its branch expects and hands it,
 * with the arguments it received, to a static helper. The kind is read separately in three methods
 * with different case values, so the caller must pair each kind with a captured object of the
 * matching type, or the cast throws ClassCastException.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class AudioAttributesParamsTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask,
      MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
   // Selects which call the switches below make.
   public final int kind;
   /**
    * Its runtime type must suit the branch that kind selects in whichever method is called;
    * nothing checks it before the cast.
    */
   public final Object captured;

   public AudioAttributesParamsTask(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public void invoke(Object listener) {
      switch (this.kind) {
         case 0:
            MediaControllerImplBase.n((PlayerInfo)this.captured, (Player.Listener)listener);
            break;
         default:
            MediaControllerImplLegacy.f((MediaControllerImplLegacy.ControllerInfo)this.captured, (Player.Listener)listener);
      }

   }

   @Override
   public Object run(MediaSessionImpl mediaSessionImplBase, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
      // Kind 5 sends a MediaItem to MediaSessionStub.x; any other kind, such as 0 or 3, expects
      // LibraryParams and also casts the session to MediaLibrarySessionImpl.
      return this.kind != 5 ? MediaSessionStub.b0((MediaLibraryService.LibraryParams)this.captured, (MediaLibrarySessionImpl)mediaSessionImplBase, controllerInfo, sequenceNumber) : MediaSessionStub.x((MediaItem)this.captured, mediaSessionImplBase, controllerInfo, sequenceNumber);
   }

   @Override
   public void run(IMediaSession mediaSessionStub, int sequenceNumber) {
      // Ignores kind entirely, so this role always needs captured to be a MediaControllerImplBase.
      MediaControllerImplBase.i0((MediaControllerImplBase)this.captured, mediaSessionStub, sequenceNumber);
   }

   @Override
   public void run(MediaSession.ControllerCb callback, int sequenceNumber) {
      switch (this.kind) {
         case 3:
            MediaSessionImpl.p((List)this.captured, callback, sequenceNumber);
            break;
         default:
            MediaSessionImpl.PlayerListener.i((AudioAttributes)this.captured, callback, sequenceNumber);
      }

   }
}
