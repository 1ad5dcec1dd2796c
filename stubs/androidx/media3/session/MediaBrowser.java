// Stand-in for media3-session's MediaBrowser (a type the app's session tasks name).
package androidx.media3.session;

public class MediaBrowser extends MediaController {
  public interface Listener extends MediaController.Listener {}
}
