// Stand-in for media3-session's MediaLibraryService (a type the app's session tasks name).
package androidx.media3.session;

public class MediaLibraryService {
  public static final class LibraryParams {}
}
