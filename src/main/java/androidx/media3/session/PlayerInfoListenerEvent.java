package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// ListenerSet.Event that forwards a captured PlayerInfo and the listener to
// one of three static MediaControllerImplBase helpers.
@SuppressWarnings("UngroupedOverloads")
public final class PlayerInfoListenerEvent implements ListenerSet.Event {
  /**
   * Kind 2 and every other value, negatives included, reach Y0.
   */
  public final int kind; // 0 → S0, 1 → W0, else → Y0
  public final PlayerInfo info;

  public PlayerInfoListenerEvent(PlayerInfo info, int kind) {
    this.kind = kind;
    this.info = info;
  }

  /**
   * Each listener is cast to Player.Listener, so a ListenerSet holding another listener type
   * throws ClassCastException here.
   */
  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.S0(info, (Player.Listener) listener);
        break;
      case 1:
        MediaControllerImplBase.W0(info, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.Y0(info, (Player.Listener) listener);
        break;
    }
  }
}
