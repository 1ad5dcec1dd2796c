/*
 * Carries one int either to a remote controller callback or, through a stub helper, to a player
 * wrapper, each by way of its own dispatcher.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

// Helper holding an int, used both as
// MediaSessionImpl.RemoteControllerTask (→ MediaSessionImpl.PlayerListener.b)
// and as Consumer (→ MediaSessionStub.e).
@SuppressWarnings("UngroupedOverloads")
public final class VolumeTask
    implements androidx.media3.session.MediaSessionImpl.RemoteControllerTask, Consumer {
  /**
   * Forwarded unchanged to both helpers; no range check is made here.
   */
  public final int index;

  public VolumeTask(int index) {
    this.index = index;
  }

  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    MediaSessionImpl.PlayerListener.b(index, cb, sequence);
  }

  @Override
  public void accept(Object wrapper) {
    MediaSessionStub.e(index, (PlayerWrapper) wrapper);
  }
}
