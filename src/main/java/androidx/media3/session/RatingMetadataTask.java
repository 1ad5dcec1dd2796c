/*
 * Holds an owner and a value whose types change with the calling interface. They are a controller
 * with MediaMetadata for remote session tasks, a legacy ControllerInfo with an Integer for
 * listener events, and a String with a Rating for session stub tasks. Each method casts both
 * fields and makes one static call.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.ListenerSet;

// Multi-interface helper holding two captured objects:
//  - MediaControllerImplBase.RemoteSessionTask::run(IMediaSession, int) → MediaControllerImplBase.h
//  - ListenerSet.Event::invoke(listener) → MediaControllerImplLegacy.q
//  - MediaSessionStub.SessionTask::run(MediaSessionImpl, MediaSession.ControllerInfo, int) → MediaSessionStub.X
public final class RatingMetadataTask
    implements androidx.media3.session.MediaControllerImplBase.RemoteSessionTask,
        ListenerSet.Event,
        androidx.media3.session.MediaSessionStub.SessionTask {
  public final Object owner;
  public final Object value;

  public RatingMetadataTask(Object owner, Object value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public void run(IMediaSession session, int sequence) {
    MediaControllerImplBase.h(
        (MediaControllerImplBase) owner, 
        (MediaMetadata) value,
        session,
        sequence);
  }

  @Override
  public void invoke(Object listener) {
    // The value must have been captured as an Integer here, not as MediaMetadata or a Rating, or
    // the cast throws.
    MediaControllerImplLegacy.q(
        (MediaControllerImplLegacy.ControllerInfo) owner, 
        (Integer) value,
        (Player.Listener) listener);
  }

  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo caller, int sequence) {
    // The only overload that returns a value, and it hands back the helper's result unchanged.
    return MediaSessionStub.X(
        (String) owner,
        (Rating) value,
        session,
        caller,
        sequence);
  }
}
