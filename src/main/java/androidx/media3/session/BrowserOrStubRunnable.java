/*
 * Defers one of two static calls and picks it by kind when run: kind 0 passes a BrowserLegacyCb
 * and a List to that callback's static a, and any other kind passes a MediaSessionStub and a
 * ControllerInfo to MediaSessionStub.w.
 */
package androidx.media3.session;

import java.util.List;

public final class BrowserOrStubRunnable implements Runnable {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object first;
   public final Object second;

   public BrowserOrStubRunnable(int kind, Object first, Object second) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            MediaLibraryServiceLegacyStub.BrowserLegacyCb.a((MediaLibraryServiceLegacyStub.BrowserLegacyCb)this.first, (List)this.second);
            break;
         // Every nonzero kind, negative values included, lands here.
         default:
            MediaSessionStub.w((MediaSessionStub)this.first, (MediaSession.ControllerInfo)this.second);
      }

   }
}
