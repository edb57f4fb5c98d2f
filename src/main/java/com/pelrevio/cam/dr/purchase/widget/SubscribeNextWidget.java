/*
 * Inflates a next-step button that can run two looping animations: its right icon slides back and
 * forth by 10 dp, and the whole widget scales between 0.95 and 1.0. startAnimations builds and
 * starts both, and stopAnimations cancels those same instances. MaskCoreLayout drives the pair
 * from its visibility. Click listeners set on this widget are wrapped and attached to the inflated
 * root instead of this frame.
 */
package com.pelrevio.cam.dr.purchase.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrevio.cam.dr.databinding.WidgetSubscribeBtnNextBinding;

import app.storage.DisplayUtils;

import app.dialog.ClickDelegate;

/**
 * 下一步按钮控件
 */
public class SubscribeNextWidget extends FrameLayout {

    public static final int INITIAL_STATE = 0;

    public WidgetSubscribeBtnNextBinding binding;

    public int pulseDuration = 500;
    public long pulseDelay = 100;
    public ObjectAnimator translateAnimator;
    public AnimatorSet pulseAnimator;

    public SubscribeNextWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // binding is null until this runs, so setTitle and setOnClickListener require inflation to
        // have finished.
        binding = WidgetSubscribeBtnNextBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        binding.rootView.setOnClickListener(new ClickDelegate(this, l, 1));
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setTitle(int resId) {
        binding.title.setText(resId);
    }

    public final void startAnimations() {
        // 创建动画1: 右侧图标左右移动
        float basePos = binding.rightIcon.getTranslationX();
        // The icon moves from 10 dp left of its current position back to that spot. With
        // translationX 0 and 10 dp equal to 30 px, the range is -30 to 0.
        float prevPos = basePos - DisplayUtils.dpToPx(10.0F);
        translateAnimator = ObjectAnimator.ofFloat(binding.rightIcon, View.TRANSLATION_X, prevPos, basePos);
        translateAnimator.setDuration(pulseDuration);
        translateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        translateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translateAnimator.setStartDelay(pulseDelay); // 设置自动开始延迟
        translateAnimator.start();

        // 创建动画2: 按钮进行呼吸效果
        ObjectAnimator buttonAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.95f, 1.0f);
        buttonAnimatorX.setDuration(pulseDuration);
        buttonAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
        buttonAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator buttonAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.95f, 1.0f);
        buttonAnimatorY.setDuration(pulseDuration);
        buttonAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
        buttonAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);

        // The slide and the scale share the same duration and start delay, so with the defaults
        // both cycles repeat every 1000 ms after a 100 ms wait.
        pulseAnimator = new AnimatorSet();
        pulseAnimator.playTogether(buttonAnimatorX, buttonAnimatorY);

        pulseAnimator.setStartDelay(pulseDelay); // 设置自动开始延迟
        pulseAnimator.start();
    }

    public final void stopAnimations() {
        // Requires startAnimations to have run first, since both animators are created there.
        translateAnimator.cancel();
        pulseAnimator.cancel();
    }
}
