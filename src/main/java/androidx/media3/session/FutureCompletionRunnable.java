package androidx.media3.session;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class FutureCompletionRunnable implements Runnable {
   // Selects which call the switch below makes.
   public final int kind;
   /**
    * Typed AbstractFuture so both branches can store their future here: kind 0 casts it to
    * MediaControllerHolder, other kinds to SettableFuture.
    */
   public final AbstractFuture future;
   public final Object captured;

   public FutureCompletionRunnable(AbstractFuture future, Object captured, int kind) {
      super();
      this.kind = kind;
      this.future = future;
      this.captured = captured;
   }

   @Override
   public void run() {
      // Kind 0 pairs the future with a MediaController. Other kinds pair it with a second
      // ListenableFuture.
      switch (this.kind) {
         case 0:
            MediaController.Builder.a((MediaControllerHolder)this.future, (MediaController)this.captured);
            break;
         default:
            MediaLibraryServiceLegacyStub.h((SettableFuture)this.future, (ListenableFuture)this.captured);
      }

   }
}
