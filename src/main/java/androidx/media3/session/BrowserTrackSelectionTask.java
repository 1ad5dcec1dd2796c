/*
 * Carries two captured objects for either of two deferred calls. As a Consumer it passes them with
 * the incoming listener to MediaBrowserImplLegacy$2.b. As a remote session task it passes them
 * with the session binder and the sequence number to MediaControllerImplBase.f0.
 */
package androidx.media3.session;

import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;

/**
 * accept needs MediaBrowserImplLegacy$2 and a String. The remote task run needs a
 * MediaControllerImplBase and TrackSelectionParameters. Mismatched fields throw
 * ClassCastException.
 */
public final class BrowserTrackSelectionTask implements Consumer, MediaControllerImplBase.RemoteSessionTask {
   public final Object first;
   public final Object second;

   public BrowserTrackSelectionTask(Object first, Object second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public void accept(Object object) {
      MediaBrowserImplLegacy$2.b((MediaBrowserImplLegacy$2)this.first, (String)this.second, (MediaBrowser.Listener)object);
   }

   @Override
   public void run(IMediaSession mediaSessionStub, int sequenceNumber) {
      // The binder and the sequence number go through unchanged.
      MediaControllerImplBase.f0((MediaControllerImplBase)this.first, (TrackSelectionParameters)this.second, mediaSessionStub, sequenceNumber);
   }
}
