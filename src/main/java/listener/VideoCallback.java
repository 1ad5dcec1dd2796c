package listener;

/**
 * The video player's events; each is passed the url, then the title and the player. Override the
 * ones to act on.
 */
public class VideoCallback {
    public void onPrepared(String url, Object... objects) {
    }

    public void onClickResume(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onComplete(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
