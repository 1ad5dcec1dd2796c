package androidx.media3.session;

// MediaControllerImplBase.RemoteSessionTask that hands the captured controller,
// session and sequence number to one of two static helpers.
@SuppressWarnings("UngroupedOverloads")
public final class PlaybackControlTask implements androidx.media3.session.MediaControllerImplBase.RemoteSessionTask {
  /**
   * Any kind other than 0 selects V.
   */
  public final int kind; // 0 → w0, else → V
  public final MediaControllerImplBase controller;

  public PlaybackControlTask(MediaControllerImplBase controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  /**
   * Only the controller is captured; the session and sequence come from each call.
   */
  @Override
  public void run(IMediaSession session, int seq) {
    switch (kind) {
      case 0:
        MediaControllerImplBase.w0(controller, session, seq);
        break;
      default:
        MediaControllerImplBase.V(controller, session, seq);
        break;
    }
  }
}
