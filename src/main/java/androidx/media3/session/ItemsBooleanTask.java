package androidx.media3.session;

import java.util.List;

// Binds a captured object and a boolean. As a RemoteSessionTask the object is
// a MediaControllerImplBase; as a SessionTask it is a list of items.
@SuppressWarnings("UngroupedOverloads")
public final class ItemsBooleanTask
    implements androidx.media3.session.MediaControllerImplBase.RemoteSessionTask,
        androidx.media3.session.MediaSessionStub.SessionTask {
  /**
   * Despite the name, this holds a MediaControllerImplBase for RemoteSessionTask use and a List
   * for SessionTask use.
   */
  public final Object items;
  public final boolean flag;

  public ItemsBooleanTask(Object items, boolean flag) {
    this.items = items;
    this.flag = flag;
  }

  @Override
  public void run(IMediaSession session, int seq) {
    MediaControllerImplBase.B0((MediaControllerImplBase) items, flag, session, seq);
  }

  @Override
  public Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo caller, int sequence) {
    // The List is raw, so its element types are not checked here.
    return MediaSessionStub.H((List) items, flag, session, caller, sequence);
  }
}
