/*
 * Nested scroll view whose touch scrolling can be switched off at runtime by a flag checked on
 * every touch event.
 */
package com.pelrevio.cam.dr.purchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

// 可以锁定滑动
public class LockableNestedScrollView extends NestedScrollView {

    public boolean scrollable = true;

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置是否允许滑动
    public void setScrollable(boolean enable) {
        scrollable = enable;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When locked, the view neither intercepts nor handles touches, so drags reach the
        // children and the view does not scroll by touch. Scrolling from code is not blocked.
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }
}
