/*
 * Listener event bound to one PlayerInfo: when notified, it passes that PlayerInfo and the
 * listener to MediaControllerImplBase.V0 for kind 0, or to C0 for any other kind.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class m0_2 implements ListenerSet.Event {
   // Selects which call the switch below makes.
   public final int kind;
   public final PlayerInfo playerInfo;

   public m0_2(PlayerInfo playerInfo, int kind) {
      super();
      this.kind = kind;
      this.playerInfo = playerInfo;
   }

   @Override
   public void invoke(Object listener) {
      switch (this.kind) {
         case 0:
            MediaControllerImplBase.V0(this.playerInfo, (Player.Listener)listener);
            break;
         // Any nonzero kind, negative included, reaches this call.
         default:
            MediaControllerImplBase.C0(this.playerInfo, (Player.Listener)listener);
      }

   }
}
