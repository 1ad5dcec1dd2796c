/*
 * One int and one captured object serve four interfaces. The int picks a branch only in invoke;
 * accept and run(MediaControllerImplBase) pass it on as a plain argument, and run(ControllerInfo)
 * ignores it. The type expected of the captured object differs by method: a ControllerInfo for
 * accept, a PendingIntent for run with a controller, a legacy stub for run with a ControllerInfo,
 * and per code in invoke.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.ListenableFuture;

public final class PendingIntentCodeTask implements ListenerSet.Event, MediaSessionLegacyStub.SessionTask,
      MediaControllerStub.ControllerTask, Consumer {
   // Selects the call in invoke(); also passed on as an argument elsewhere.
   public final int code;
   public final Object captured;

   /**
    * Accepts only a PendingIntent, the type run(MediaControllerImplBase) casts to, with the code
    * then forwarded to MediaControllerStub.m.
    */
   public PendingIntentCodeTask(int code, PendingIntent captured) {
      super();
      this.code = code;
      this.captured = captured;
   }

   /**
    * Takes its arguments in the reverse order of the other constructor, object first and code
    * second.
    */
   public PendingIntentCodeTask(Object captured, int code) {
      super();
      this.code = code;
      this.captured = captured;
   }

   public void accept(Object object) {
      ListenableFuture future = (ListenableFuture)object;
      MediaSessionStub.Q((MediaSession.ControllerInfo)this.captured, this.code, future);
   }

   @Override
   public void invoke(Object listener) {
      switch (this.code) {
         case 0:
            MediaControllerImplBase.v0((PlayerInfo)this.captured, (Player.Listener)listener);
            break;
         case 1:
            MediaControllerImplBase.s((TrackSelectionParameters)this.captured, (Player.Listener)listener);
            break;
         case 2:
            MediaControllerImplBase.X((MediaControllerImplBase)this.captured, (Player.Listener)listener);
            break;
         case 3:
            MediaControllerImplBase.g((PlaybackParameters)this.captured, (Player.Listener)listener);
            break;
         // Codes 4 and above, and negative codes, take this branch, so code 4 needs captured to be
         // a legacy ControllerInfo.
         default:
            MediaControllerImplLegacy.g((MediaControllerImplLegacy.ControllerInfo)this.captured, (Player.Listener)listener);
      }

   }

   @Override
   public void run(MediaControllerImplBase mediaControllerImplBase) {
      MediaControllerStub.m(this.code, (PendingIntent)this.captured, mediaControllerImplBase);
   }

   @Override
   public void run(MediaSession.ControllerInfo controllerInfo) {
      MediaSessionLegacyStub.u((MediaSessionLegacyStub)this.captured, controllerInfo);
   }
}
