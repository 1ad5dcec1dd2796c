/*
 * Lets one captured MediaMetadata be delivered both to local player listeners and to remote
 * controller callbacks without building two objects. The field is typed, so unlike the
 * Object-holding helpers no cast can fail here.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

// Multi-interface helper around a captured MediaMetadata:
//  - ListenerSet.Event::invoke → MediaControllerImplBase.S(metadata, listener)
//  - MediaSessionImpl.RemoteControllerTask::run → PlayerListener.p(metadata, cb, seq)
public final class MetadataTask
    implements ListenerSet.Event, androidx.media3.session.MediaSessionImpl.RemoteControllerTask {
  public final MediaMetadata metadata;

  public MetadataTask(MediaMetadata metadata) {
    this.metadata = metadata;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.S(metadata, (Player.Listener) listener);
  }

  /**
   * sequence comes from the dispatcher and is forwarded unchanged.
   */
  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    MediaSessionImpl.PlayerListener.p(metadata, cb, sequence);
  }
}
