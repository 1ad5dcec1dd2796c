package androidx.media3.session;

// MediaSessionImpl.RemoteControllerTask that passes a captured boolean and int
// to MediaSessionImpl.PlayerListener.q for the remote ControllerCb.
@SuppressWarnings("UngroupedOverloads")
public final class PlayerListenerTask implements androidx.media3.session.MediaSessionImpl.RemoteControllerTask {
  public final boolean flag;
  public final int playerState;

  public PlayerListenerTask(boolean flag, int playerState) {
    this.flag = flag;
    this.playerState = playerState;
  }

  /**
   * The sequence comes from the caller, not from this task.
   */
  @Override
  public void run(MediaSession.ControllerCb cb, int sequence) {
    boolean flagValue = flag;
    // q takes playerState before the flag, the reverse of the constructor order.
    MediaSessionImpl.PlayerListener.q(playerState, flagValue, cb, sequence);
  }
}
