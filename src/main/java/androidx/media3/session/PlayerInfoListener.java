package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// ListenerSet.Event that forwards a captured PlayerInfo and the listener to
// one of three static MediaControllerImplBase helpers.
@SuppressWarnings("UngroupedOverloads")
public final class PlayerInfoListener implements ListenerSet.Event {
  /**
   * Kind 2 and every other value reach l0.
   */
  public final int kind; // 0 → e0, 1 → z, else → l0
  public final PlayerInfo info;

  public PlayerInfoListener(PlayerInfo info, int kind) {
    this.kind = kind;
    this.info = info;
  }

  /**
   * Every listener receives the same captured PlayerInfo. Each listener is cast to
   * Player.Listener.
   */
  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.e0(info, (Player.Listener) listener);
        break;
      case 1:
        MediaControllerImplBase.z(info, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplBase.l0(info, (Player.Listener) listener);
        break;
    }
  }
}
