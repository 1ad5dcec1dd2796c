/*
 * Deferred action chosen by kind when run: 0 passes a MediaControllerImplBase to d1, 1 passes a
 * MediaSessionImpl to s, and any other value calls release on the captured MediaController.
 */
package androidx.media3.session;

public final class ControllerSessionReleaseRunnable implements Runnable {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object captured;

   public ControllerSessionReleaseRunnable(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            MediaControllerImplBase.d1((MediaControllerImplBase)this.captured);
            break;
         case 1:
            MediaSessionImpl.s((MediaSessionImpl)this.captured);
            break;
         // Kind 2, and likewise any negative kind, expects captured to be a MediaController.
         default:
            ((MediaController)this.captured).release();
      }

   }
}
