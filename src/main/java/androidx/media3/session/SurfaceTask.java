/*
 * Wraps a single captured value whose type depends on the calling interface: a DeviceInfo for
 * remote controller callbacks, a Surface for player consumers and a PlayerInfo for listener
 * events. There is no kind field, so the interface used decides the cast, and an instance built
 * with one type works only through the matching interface.
 */
package androidx.media3.session;

import android.view.Surface;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

// Multi-interface helper around a single captured object:
//  - RemoteControllerTask::run(MediaSession.ControllerCb, int) delegate: MediaSessionImpl.PlayerListener.v(DeviceInfo, ...)
//  - Consumer::accept(PlayerWrapper)                           delegate: MediaSessionStub.k(Surface, PlayerWrapper)
//  - ListenerSet.Event::invoke(listener)                       delegate: MediaControllerImplBase.O0(PlayerInfo, ...)
@SuppressWarnings("UngroupedOverloads")
public final class SurfaceTask
    implements androidx.media3.session.MediaSessionImpl.RemoteControllerTask, Consumer, ListenerSet.Event {
  public final Object value;

  public SurfaceTask(Object value) {
    this.value = value;
  }

  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    MediaSessionImpl.PlayerListener.v((DeviceInfo) value, cb, sequence);
  }

  @Override
  public void accept(Object wrapper) {
    // A null value passes the cast, so a null Surface reaches the helper unchanged.
    MediaSessionStub.k((Surface) value, (PlayerWrapper) wrapper);
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.O0((PlayerInfo) value, (Player.Listener) listener);
  }
}
