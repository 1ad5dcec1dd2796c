/*
 * Captures an item list, an int and a long for a MediaSessionStub session task. When run, it
 * passes them to MediaSessionStub.U together with the session, controller and sequence number it
 * receives, and returns whatever that call returns.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MediaItemsSessionTask implements MediaSessionStub.SessionTask {
   public final List items;
   public final int intArg;
   public final long longArg;

   /**
    * The constructor accepts only an ImmutableList, although the field is declared as a List.
    */
   public MediaItemsSessionTask(ImmutableList items, int intArg, long longArg) {
      super();
      this.items = items;
      this.intArg = intArg;
      this.longArg = longArg;
   }

   @Override
   public Object run(MediaSessionImpl mediaSessionImplBase, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
      return MediaSessionStub.U(this.items, this.intArg, this.longArg, mediaSessionImplBase, controllerInfo, sequenceNumber);
   }
}
