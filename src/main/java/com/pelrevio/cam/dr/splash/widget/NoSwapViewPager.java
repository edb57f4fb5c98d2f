/*
 * A ViewPager that ignores touch swiping until setCanSwap(true) is called, and whose constructor
 * swaps in a FixedDurationScroller so every page change takes the same time.
 */
package com.pelrevio.cam.dr.splash.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NoSwapViewPager extends ViewPager {

  /**
   * Starts false, so a freshly inflated pager reacts to no touch at all.
   */
  public boolean canSwap = false;

  public NoSwapViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Replace the pager's internal scroller so page changes use a fixed duration.
    try {
      // Reads the pager's private scroller field by name; any failure is swallowed, and the pager
      // keeps its default scroller and timing.
      Field mScroller = ViewPager.class.getDeclaredField("mScroller");
      mScroller.setAccessible(true);
      FixedDurationScroller scroller = new FixedDurationScroller(context, new AccelerateInterpolator());
      mScroller.set(this, scroller);
    }catch (Throwable throwable){

    }
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // The && short-circuits: with canSwap false the base touch logic never runs and false is
    // returned.
    return canSwap && super.onInterceptTouchEvent(ev);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent ev) {
    return canSwap && super.onTouchEvent(ev);
  }

  public void setCanSwap(boolean canSwap) {
    this.canSwap = canSwap;
  }
}
