package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// ListenerSet.Event that forwards a captured PlayerInfo or legacy
// ControllerInfo and the listener to a static helper.
@SuppressWarnings("UngroupedOverloads")
public final class ListenerEventTask implements ListenerSet.Event {
  public final int kind; // 0 → F0, else → k
  /**
   * This must be a PlayerInfo for kind 0 and a MediaControllerImplLegacy.ControllerInfo otherwise,
   * or invoke throws ClassCastException.
   */
  public final Object target;

  public ListenerEventTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.F0((PlayerInfo) target, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplLegacy.k((MediaControllerImplLegacy.ControllerInfo) target, (Player.Listener) listener);
        break;
    }
  }
}
