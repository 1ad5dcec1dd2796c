/*
 * Runnable choosing by kind: 0 passes the captured MediaSessionImpl to MediaSessionImpl.i, and any
 * other value calls release on the captured MediaController.
 */
package androidx.media3.session;

public final class SessionOrReleaseRunnable implements Runnable {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object captured;

   public SessionOrReleaseRunnable(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            MediaSessionImpl.i((MediaSessionImpl)this.captured);
            break;
         default:
            ((MediaController)this.captured).release();
      }

   }
}
