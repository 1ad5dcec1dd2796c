/*
 * Listener event bound to one PlayerInfo: when notified, it passes that PlayerInfo and the
 * listener to MediaControllerImplBase.r for kind 0, or to l1 for any other kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class l0 implements ListenerSet.Event {
   // Selects which call the switch below makes.
   public final int kind;
   public final PlayerInfo playerInfo;

   public l0(PlayerInfo playerInfo, int kind) {
      super();
      this.kind = kind;
      this.playerInfo = playerInfo;
   }

   @Override
   public void invoke(Object listener) {
      switch (this.kind) {
         case 0:
            MediaControllerImplBase.r(this.playerInfo, (Player.Listener)listener);
            break;
         // Any nonzero kind, negative included, reaches this call.
         default:
            MediaControllerImplBase.l1(this.playerInfo, (Player.Listener)listener);
      }

   }
}
