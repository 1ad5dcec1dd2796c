// Stand-in for media3-session's MediaSession: its controller types and playlist; onRenderedFirstFrame records the call.
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

import java.util.List;

public class MediaSession {
  public static final class ControllerInfo {}

  public interface ControllerCb {
    /**
     * Records the sequence number here, whereas media3's default does nothing.
     */
    default void onRenderedFirstFrame(int seq) throws RemoteException {
      SessionCallLog.record(seq);
    }
  }

  public static final class MediaItemsWithStartPosition {
    public final List<MediaItem> mediaItems;
    public final int startIndex;
    public final long startPositionMs;

    public MediaItemsWithStartPosition(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
      this.mediaItems = mediaItems;
      this.startIndex = startIndex;
      this.startPositionMs = startPositionMs;
    }
  }
}
