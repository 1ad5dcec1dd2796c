// Stand-in for media3-session's PlayerWrapper: a playlist with a current item and position.
package androidx.media3.session;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

public final class PlayerWrapper {
  public final List<MediaItem> mediaItems = new ArrayList<>();
  public int currentMediaItemIndex;
  public long currentPositionMs;
  public boolean prepared;

  public void clearMediaItems() {
    mediaItems.clear();
    currentMediaItemIndex = 0;
    currentPositionMs = 0;
  }

  public void prepare() {
    prepared = true;
  }

  public void seekToNext() {
    if (currentMediaItemIndex < mediaItems.size() - 1) {
      currentMediaItemIndex++;
      currentPositionMs = 0;
    }
  }

  /** To the previous item, or to the start of the first. */
  public void seekToPrevious() {
    if (currentMediaItemIndex > 0) {
      currentMediaItemIndex--;
    }
    currentPositionMs = 0;
  }
}
