package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

// Multi-interface helper:
//  - Bundleable.Creator → LibraryResult.d(bundle)
//  - MediaItemsWithStartPositionPlayerTask → sets the media items with their
//    start index and position on the player
public final class MediaItemsCreatorTask
    implements androidx.media3.session.MediaSessionStub.MediaItemsWithStartPositionPlayerTask,
        Bundleable.Creator {

  /**
   * The class holds no state, so one instance can serve any number of calls.
   */
  @Override
  public Bundleable fromBundle(Bundle bundle) {
    return LibraryResult.d(bundle);
  }

  /**
   * The start index and position come from the playlist, not from this task.
   */
  @Override
  public void run(
      PlayerWrapper player, MediaSession.MediaItemsWithStartPosition playlist) {
    MediaUtils.setMediaItemsWithStartIndexAndPosition(player, playlist);
  }
}
