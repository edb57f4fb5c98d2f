/*
 * Makes every scroll started through either startScroll overload last a fixed 600 ms, so the pager
 * that installs it animates page changes at one steady speed.
 */
package com.pelrevio.cam.dr.splash.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {

  private static final int DURATION = 600;

  public FixedDurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  @Override
  public final void startScroll(int startX, int startY, int dx, int dy) {
    super.startScroll(startX, startY, dx, dy, DURATION);
  }

  @Override
  public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // The caller's duration argument is dropped here as well.
    super.startScroll(startX, startY, dx, dy, DURATION);
  }

}
