/*
 * Reuses one captured object for either a listener-set event or a legacy session task. For events,
 * kind 0 means target is a PlayerInfo for the base controller, and any other kind means a legacy
 * ControllerInfo. For session tasks, target must be a MediaSessionLegacyStub.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Forwards a captured object to a static helper: as a ListenerSet.Event to
// MediaControllerImplBase.E0 or MediaControllerImplLegacy.j, and as a
// MediaSessionLegacyStub.SessionTask to MediaSessionLegacyStub.k.
@SuppressWarnings("UngroupedOverloads")
public final class PlayerInfoEventTask
    implements ListenerSet.Event,
        androidx.media3.session.MediaSessionLegacyStub.SessionTask {
  /**
   * Read only by invoke; run ignores it.
   */
  public final int kind;
  public final Object target;

  public PlayerInfoEventTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.E0((PlayerInfo) target, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplLegacy.j((MediaControllerImplLegacy.ControllerInfo) target, (Player.Listener) listener);
        break;
    }
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.k((MediaSessionLegacyStub) target, controller);
  }
}
