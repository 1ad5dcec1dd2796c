package androidx.media3.session;

// Forwards a captured owner and long value to one static helper. Used both as
// MediaControllerImplBase.RemoteSessionTask (owner = MediaControllerImplBase)
// and as MediaSessionLegacyStub.SessionTask (owner = MediaSessionLegacyStub).
@SuppressWarnings("UngroupedOverloads")
public final class TimedSessionTask
    implements androidx.media3.session.MediaControllerImplBase.RemoteSessionTask,
        MediaSessionLegacyStub.SessionTask {
  /**
   * Its runtime type decides which run may be called: MediaControllerImplBase for the session
   * form, MediaSessionLegacyStub for the controller form. The other cast throws.
   */
  public final Object owner;
  /**
   * Passed unchanged to both helpers.
   */
  public final long timeMs;

  public TimedSessionTask(Object owner, long timeMs) {
    this.owner = owner;
    this.timeMs = timeMs;
  }

  @Override
  public void run(IMediaSession session, int seq) {
    MediaControllerImplBase.U((MediaControllerImplBase) owner, timeMs, session, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.y((MediaSessionLegacyStub) owner, timeMs, controller);
  }
}
