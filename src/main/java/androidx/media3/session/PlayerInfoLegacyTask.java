/*
 * Lets one captured object drive either a listener-set notification or a legacy stub task. invoke
 * treats kind 0 as a base-controller PlayerInfo and every other kind as a legacy ControllerInfo.
 * run always treats owner as a MediaSessionLegacyStub and forwards only the controller.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Forwards a captured object to a static helper: as a ListenerSet.Event to
// MediaControllerImplBase.G or MediaControllerImplLegacy.w, and as a
// MediaSessionLegacyStub.SessionTask to MediaSessionLegacyStub.n.
@SuppressWarnings("UngroupedOverloads")
public final class PlayerInfoLegacyTask
    implements ListenerSet.Event,
        androidx.media3.session.MediaSessionLegacyStub.SessionTask {
  /**
   * Only invoke consults this, so its value has no effect on run.
   */
  public final int kind;
  public final Object owner;

  public PlayerInfoLegacyTask(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void invoke(Object listener) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.G((PlayerInfo) owner, (Player.Listener) listener);
        break;
      default:
        MediaControllerImplLegacy.w((MediaControllerImplLegacy.ControllerInfo) owner, (Player.Listener) listener);
        break;
    }
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.n((MediaSessionLegacyStub) owner, controller);
  }
}
