package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class SessionFutureRunnable implements Runnable {
   // Selects which call the switch below makes.
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * kind comes first here, followed by the two targets.
    */
   public SessionFutureRunnable(int kind, Object first, Object second) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public void run() {
      // Kind 0 needs a holder and a MediaController, and kind 1 a library session and a
      // ListenableFuture. Other values need a MediaSessionImpl and a SettableFuture.
      switch (this.kind) {
         case 0:
            MediaControllerHolder.a((MediaControllerHolder)this.first, (MediaController)this.second);
            break;
         case 1:
            MediaLibrarySessionImpl.A((MediaLibrarySessionImpl)this.first, (ListenableFuture)this.second);
            break;
         default:
            MediaSessionImpl.f((MediaSessionImpl)this.first, (SettableFuture)this.second);
      }

   }
}
