// Stand-in for media3-session's MediaSessionService (a type the app's session tasks name).
package androidx.media3.session;

public class MediaSessionService {
  public interface Listener {}
}
