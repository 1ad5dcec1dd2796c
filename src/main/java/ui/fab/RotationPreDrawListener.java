package ui.fab;

import android.view.ViewTreeObserver;

public final class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final com.google.android.material.floatingactionbutton.RotationTracker fab;

  public RotationPreDrawListener(com.google.android.material.floatingactionbutton.RotationTracker fab) {
    this.fab = fab;
  }

  /**
   * Calls redraw() only when the rotation differs from the stored rotation. Returning true never cancels the
   * draw.
   */
  @Override
  public final boolean onPreDraw() {
    float currentRotation = fab.view.getRotation();
    if (fab.rotation != currentRotation) {
      fab.rotation = currentRotation;
      fab.redraw();
    }
    return true;
  }
}
