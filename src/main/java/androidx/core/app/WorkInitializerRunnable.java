package androidx.core.app;

public final class WorkInitializerRunnable implements Runnable {
  public final Object target;
  public final int kind;

  public WorkInitializerRunnable(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  /** Kind 8 schedules the transport contexts that still have events stored. */
  @Override
  public void run() {
    if (kind == 8) {
      ((upload.WorkInitializer) target).ensureContextsScheduled();
    }
  }
}
