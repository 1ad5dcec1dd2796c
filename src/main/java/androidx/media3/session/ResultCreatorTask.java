/*
 * Acts as a controller-callback task that reports a rendered first frame and as a bundle creator
 * whose target type depends on kind. run uses none of the stored state and forwards only the
 * sequence number.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Bundleable;

// Multi-interface helper:
//  - RemoteControllerTask → cb.onRenderedFirstFrame(sequence)
//  - Bundleable.Creator   → LibraryResult.c(bundle) for kind 1,
//                           SessionResult.a(bundle) otherwise
public final class ResultCreatorTask
    implements androidx.media3.session.MediaSessionImpl.RemoteControllerTask,
        Bundleable.Creator {
  /**
   * Only fromBundle reads this; run ignores it.
   */
  public final int kind;

  /**
   * Any kind other than 1, for example 0 or 2, makes fromBundle build a SessionResult.
   */
  public ResultCreatorTask(int kind) {
    this.kind = kind;
  }

  /**
   * A RemoteException from the callback is not caught here and propagates to the dispatcher.
   */
  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) throws RemoteException {
    cb.onRenderedFirstFrame(sequence);
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    switch (kind) {
      case 1:
        return LibraryResult.c(bundle);
      default:
        return SessionResult.a(bundle);
    }
  }
}
