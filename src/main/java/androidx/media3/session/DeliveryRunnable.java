package androidx.media3.session;

import android.os.ResultReceiver;

import com.google.common.util.concurrent.ListenableFuture;

// Runnable that hands a captured future to a static helper: to
// MediaLibrarySessionImpl.w together with the session, or to
// MediaSessionLegacyStub.c together with a ResultReceiver.
@SuppressWarnings("UngroupedOverloads")
public final class DeliveryRunnable implements Runnable {
  /**
   * Set by the chosen constructor, never passed in.
   */
  public final int kind; // 0 → w(target, future), else → c(future, target)
  public final Object target;
  public final ListenableFuture future;

  /**
   * Argument order selects the variant: session then future gives kind 0, and future then
   * ResultReceiver gives kind 1.
   */
  public DeliveryRunnable(MediaLibrarySessionImpl target, ListenableFuture future) {
    this.kind = 0;
    this.target = target;
    this.future = future;
  }

  public DeliveryRunnable(ListenableFuture future, ResultReceiver target) {
    this.kind = 1;
    this.future = future;
    this.target = target;
  }

  /**
   * This only forwards; nothing here waits on or checks the future.
   */
  @Override
  public void run() {
    switch (kind) {
      case 0:
        MediaLibrarySessionImpl.w((MediaLibrarySessionImpl) target, future);
        break;
      default:
        MediaSessionLegacyStub.c(future, (ResultReceiver) target);
        break;
    }
  }
}
