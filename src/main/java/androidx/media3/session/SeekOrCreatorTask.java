package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

// Consumer/Bundleable.Creator selected by kind:
//  - accept:      0 → seekToNext, else → MediaSessionStub.C
//  - fromBundle: 2 → LibraryResult.a, else → SessionToken.b
@SuppressWarnings("UngroupedOverloads")
public final class SeekOrCreatorTask implements Consumer, Bundleable.Creator {
  /**
   * The two methods read this differently: accept tests for 0 and fromBundle tests for 2. So
   * kind 1 means MediaSessionStub.C and SessionToken.b.
   */
  public final int kind;

  public SeekOrCreatorTask(int kind) {
    this.kind = kind;
  }

  @Override
  public void accept(Object wrapper) {
    switch (kind) {
      case 0:
        ((PlayerWrapper) wrapper).seekToNext();
        break;
      default:
        MediaSessionStub.C((PlayerWrapper) wrapper);
        break;
    }
  }

  @Override
  public Bundleable fromBundle(Bundle bundle) {
    switch (kind) {
      case 2:
        return LibraryResult.a(bundle);
      default:
        return SessionToken.b(bundle);
    }
  }
}
