/*
 * Runnable that hands its captured object to MediaControllerImplLegacy.x when kind is 0 and to
 * MediaSessionImpl.c for any other kind; the captured type must match the branch.
 */
package androidx.media3.session;

public final class LegacyControllerSessionRunnable implements Runnable {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object captured;

   public LegacyControllerSessionRunnable(Object captured, int kind) {
      super();
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            MediaControllerImplLegacy.x((MediaControllerImplLegacy)this.captured);
            break;
         default:
            MediaSessionImpl.c((MediaSessionImpl)this.captured);
      }

   }
}
