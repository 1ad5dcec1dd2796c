/*
 * Captures a session and two arguments so that one of two static session helpers can run later as
 * a plain Runnable on any executor. kind picks the helper when run executes.
 */
package androidx.media3.session;

// Runnable that defers a MediaSessionImpl task. Used both for
// MediaLibrarySessionImpl.F(...) and MediaSessionStub.z(...).
@SuppressWarnings("UngroupedOverloads")
public final class DeferredSessionRunnable implements Runnable {
  public final int kind; // 0 → F, else → z
  public final MediaSessionImpl session;
  public final Object target;
  public final Object payload;

  public DeferredSessionRunnable(MediaSessionImpl session, Object target, Object payload, int kind) {
    this.kind = kind;
    this.session = session;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void run() {
    // Only kind 0 reaches the library helper, and that branch requires the session to be a
    // MediaLibrarySessionImpl. Every other value, negatives included, takes the default branch.
    switch (kind) {
      case 0:
        MediaLibrarySessionImpl.F(
            (MediaLibrarySessionImpl) session,
            (MediaSession.ControllerInfo) target,
            (String) payload);
        break;
      default:
        MediaSessionStub.z(
            session,
            (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) target,
            (MediaSession.MediaItemsWithStartPosition) payload);
        break;
    }
  }
}
