/*
 * Remote session task bound to one MediaControllerImplBase: given the session binder and a
 * sequence number, it forwards all three to b when kind is 0, or to C for any other kind.
 */
package androidx.media3.session;

public final class q1_2 implements MediaControllerImplBase.RemoteSessionTask {
   // Selects which call the switch below makes.
   public final int kind;
   public final MediaControllerImplBase controller;

   public q1_2(MediaControllerImplBase controller, int kind) {
      super();
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public void run(IMediaSession mediaSessionStub, int sequenceNumber) {
      switch (this.kind) {
         case 0:
            MediaControllerImplBase.b(this.controller, mediaSessionStub, sequenceNumber);
            break;
         // Any nonzero kind, negative included, reaches this call with the same three arguments.
         default:
            MediaControllerImplBase.C(this.controller, mediaSessionStub, sequenceNumber);
      }

   }
}
