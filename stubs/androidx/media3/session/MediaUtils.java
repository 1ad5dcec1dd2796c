// Stand-in for media3-session's MediaUtils: puts a playlist on a player.
package androidx.media3.session;

public final class MediaUtils {
  public static void setMediaItemsWithStartIndexAndPosition(
      PlayerWrapper player, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
    player.mediaItems.clear();
    player.mediaItems.addAll(mediaItemsWithStartPosition.mediaItems);
    // Copies startIndex as given, so an unset index of -1 becomes the current index, whereas
    // media3 sets the items with a position reset in that case.
    player.currentMediaItemIndex = mediaItemsWithStartPosition.startIndex;
    player.currentPositionMs = mediaItemsWithStartPosition.startPositionMs;
  }
}
