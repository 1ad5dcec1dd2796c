/*
 * Wraps one captured object that each calling interface reads as a different type: a PlayerInfo
 * for listener events, a List for remote controller callbacks and a MediaItem for session stub
 * tasks. Each method is a single static call, so the caller must use the interface that matches
 * what was captured.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

// Multi-interface helper that forwards a captured object (PlayerInfo, list or
// MediaItem) to static MediaControllerImplBase/MediaSessionImpl/MediaSessionStub helpers.
@SuppressWarnings("UngroupedOverloads")
public final class MediaItemTask
    implements ListenerSet.Event,
        androidx.media3.session.MediaSessionImpl.RemoteControllerTask,
        androidx.media3.session.MediaSessionStub.SessionTask {
  public final Object item;

  public MediaItemTask(Object item) {
    this.item = item;
  }

  @Override
  public void invoke(Object listener) {
    MediaControllerImplBase.h1((PlayerInfo) item, (Player.Listener) listener);
  }

  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    MediaSessionImpl.g((List) item, cb, sequence);
  }

  @Override
  public Object run(MediaSessionImpl session, MediaSession.ControllerInfo caller, int sequence) {
    // The only overload that returns a value, and it passes back the stub helper's result
    // unchanged.
    return MediaSessionStub.c((MediaItem) item, session, caller, sequence);
  }
}
