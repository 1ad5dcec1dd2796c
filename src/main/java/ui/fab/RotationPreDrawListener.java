package ui.fab;

import android.view.ViewTreeObserver;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final com.google.android.material.floatingactionbutton.c_2 fab;

  public RotationPreDrawListener(com.google.android.material.floatingactionbutton.c_2 fab) {
    this.fab = fab;
  }

  /**
   * Calls o() only when the rotation differs from the stored q. Returning true never cancels the
   * draw.
   */
  @Override
  public final boolean onPreDraw() {
    com.google.android.material.floatingactionbutton.c_2 fab = this.fab;
    float currentRotation = fab.x.getRotation();
    if (fab.q != currentRotation) {
      fab.q = currentRotation;
      fab.o();
    }
    return true;
  }
}
