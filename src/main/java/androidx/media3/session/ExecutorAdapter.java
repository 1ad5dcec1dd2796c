package androidx.media3.session;

import android.os.Handler;

import java.util.concurrent.Executor;

// Executor that hands the runnable to a MediaControllerHolder, a
// MediaLibrarySessionImpl or a Handler, depending on kind.
@SuppressWarnings("UngroupedOverloads")
public final class ExecutorAdapter implements Executor {
  /**
   * Kind 2 and every other value post to a Handler.
   */
  public final int kind; // 0 → b, 1 → D, else → post
  public final Object target;

  public ExecutorAdapter(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void execute(Runnable runnable) {
    switch (kind) {
      case 0:
        MediaControllerHolder.b((MediaControllerHolder) target, runnable);
        break;
      case 1:
        MediaLibrarySessionImpl.D((MediaLibrarySessionImpl) target, runnable);
        break;
      default:
        ((Handler) target).post(runnable);
        break;
    }
  }
}
