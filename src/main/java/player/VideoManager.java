/*
 * Keeps one MediaPlayer and the view it plays for, behind a lazily created process-wide singleton.
 * prepare replaces both, releasing the old player first; the player's prepared and completion
 * callbacks are relayed to whichever view is current. The mute choice outlives players and is
 * applied once a new one is prepared. Position and duration read 0 while there is no player.
 */
package player;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.IOException;

/**
 * The media player the video views share: plays the view that started last and tells the one
 * before that it was stopped.
 */
public class VideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private static VideoManager instance;

    private MediaPlayer mediaPlayer;
    private GSYVideoView listener;
    private boolean mute;

    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    public void prepare(String url, GSYVideoView view) {
        // The previous view is told it completed before its player goes away; preparing the same
        // view again sends it nothing.
        if (listener != null && listener != view) {
            listener.onCompletion();
        }
        // Frees the old player's native resources before the field is overwritten.
        release();
        listener = view;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // Preparation is asynchronous: onPrepared arrives later on the player's callback.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // On a bad url the player is dropped but the view stays the listener and never gets
            // onPrepared.
            release();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Applies the remembered mute, because a setMute call made while no player existed only
        // stored the flag.
        setMute(mute);
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
