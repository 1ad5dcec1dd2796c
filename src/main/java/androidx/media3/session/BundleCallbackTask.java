package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

// Holds two captured objects. As a Consumer it passes a compat callback and a
// Bundle to MediaControllerImplLegacy; as a SessionTask it passes a session
// task and a media item task to MediaSessionStub.W.
@SuppressWarnings("UngroupedOverloads")
public final class BundleCallbackTask
    implements Consumer, androidx.media3.session.MediaSessionStub.SessionTask {
  /**
   * Both fields are Object because each interface casts them differently: accept needs a
   * ControllerCompatCallback and a Bundle, and run needs a SessionTask and a MediaItemPlayerTask.
   */
  public final Object callback;
  public final Object extras;

  public BundleCallbackTask(Object callback, Object extras) {
    this.callback = callback;
    this.extras = extras;
  }

  /**
   * Call only the interface that matches what was captured, because the other one throws
   * ClassCastException.
   */
  @Override
  public void accept(Object controller) {
    MediaControllerImplLegacy.ControllerCompatCallback.b(
        (MediaControllerImplLegacy.ControllerCompatCallback) callback,
        (Bundle) extras,
        (MediaController.Listener) controller);
  }

  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo caller, int sequence) {
    return MediaSessionStub.W(
        (MediaSessionStub.SessionTask) callback,
        (MediaSessionStub.MediaItemPlayerTask) extras,
        session,
        caller,
        sequence);
  }
}
