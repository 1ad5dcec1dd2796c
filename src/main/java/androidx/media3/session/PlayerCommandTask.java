package androidx.media3.session;

import androidx.media3.common.util.Consumer;

// Consumer that runs one command on the supplied PlayerWrapper, chosen by kind.
@SuppressWarnings("UngroupedOverloads")
public final class PlayerCommandTask implements Consumer {
  /**
   * Kind 2 and every other value call prepare. No player is held, so one instance can act on any
   * wrapper.
   */
  public final int kind; // 0 → clearMediaItems, 1 → n, else → prepare

  public PlayerCommandTask(int kind) {
    this.kind = kind;
  }

  /**
   * wrapper must be a PlayerWrapper, or the cast throws.
   */
  @Override
  public void accept(Object wrapper) {
    switch (kind) {
      case 0:
        ((PlayerWrapper) wrapper).clearMediaItems();
        break;
      case 1:
        MediaSessionStub.n((PlayerWrapper) wrapper);
        break;
      default:
        ((PlayerWrapper) wrapper).prepare();
        break;
    }
  }
}
