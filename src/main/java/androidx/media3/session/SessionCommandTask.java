package androidx.media3.session;

// MediaControllerImplBase.RemoteSessionTask that hands the session and
// sequence number to one of two static MediaControllerImplBase helpers.
@SuppressWarnings("UngroupedOverloads")
public final class SessionCommandTask
    implements androidx.media3.session.MediaControllerImplBase.RemoteSessionTask {
  /**
   * Any kind other than 0 selects c0, so a new variant needs its own case before the default.
   */
  public final int kind; // 0 → L, else → c0
  public final MediaControllerImplBase controller;

  public SessionCommandTask(MediaControllerImplBase controller, int kind) {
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
        MediaControllerImplBase.L(controller, session, seq);
        break;
      default:
        MediaControllerImplBase.c0(controller, session, seq);
        break;
    }
  }
}
