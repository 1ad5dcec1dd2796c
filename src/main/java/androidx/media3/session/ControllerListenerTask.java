/*
 * Holds one captured object and a kind code and serves as a listener event, a legacy-session task
 * and a Consumer, each forwarding the captured object to a static helper. Only invoke reads kind:
 * 0 sends PlayerInfo and 1 sends PlaybackParameters to MediaControllerImplBase, and any other
 * value sends a legacy ControllerInfo. accept casts captured to MediaController and run casts it
 * to MediaSessionLegacyStub, whatever the kind.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class ControllerListenerTask implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask, Consumer {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object captured;

   public ControllerListenerTask(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   public void accept(Object object) {
      MediaController.Listener listener = (MediaController.Listener)object;
      MediaController controller = (MediaController)this.captured;
      MediaController.a(listener, controller);
   }

   @Override
   public void invoke(Object listener) {
      switch (this.kind) {
         case 0:
            MediaControllerImplBase.m((PlayerInfo)this.captured, (Player.Listener)listener);
            break;
         case 1:
            MediaControllerImplBase.o1((PlaybackParameters)this.captured, (Player.Listener)listener);
            break;
         // Kinds other than 0 and 1, such as 2 or -1, reach this branch and need a legacy
         // ControllerInfo.
         default:
            MediaControllerImplLegacy.o((MediaControllerImplLegacy.ControllerInfo)this.captured, (Player.Listener)listener);
      }

   }

   @Override
   public void run(MediaSession.ControllerInfo controllerInfo) {
      MediaSessionLegacyStub.p((MediaSessionLegacyStub)this.captured, controllerInfo);
   }
}
