/*
 * Captures one long and forwards it unchanged to one of two static helpers: as a Consumer, with
 * the received PlayerWrapper, to MediaSessionStub.r, and as a per-controller task, with the
 * callback and sequence number, to PlayerListener.j.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class LongValueTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
   public final long value;

   public LongValueTask(long value) {
      super();
      this.value = value;
   }

   public void accept(Object playerWrapper) {
      PlayerWrapper player = (PlayerWrapper)playerWrapper;
      MediaSessionStub.r(this.value, player);
   }

   @Override
   public void run(MediaSession.ControllerCb callback, int sequenceNumber) {
      MediaSessionImpl.PlayerListener.j(this.value, callback, sequenceNumber);
   }
}
