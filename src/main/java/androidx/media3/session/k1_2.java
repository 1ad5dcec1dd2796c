/*
 * Captures an object and an int for two roles, neither of which branches on the int. As a listener
 * event it needs a PlayerInfo, passed with the int to MediaControllerImplBase.y; as a media-item
 * player task it needs a MediaSessionStub, passed with the int, the player, the controller and the
 * item list to B.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class k1_2 implements ListenerSet.Event, MediaSessionStub.MediaItemPlayerTask {
   public final Object captured;
   public final int value;

   public k1_2(Object captured, int value) {
      super();
      this.captured = captured;
      this.value = value;
   }

   @Override
   public void invoke(Object listener) {
      MediaControllerImplBase.y((PlayerInfo)this.captured, this.value, (Player.Listener)listener);
   }

   @Override
   public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
      MediaSessionStub.B((MediaSessionStub)this.captured, this.value, playerWrapper, controllerInfo, list);
   }
}
