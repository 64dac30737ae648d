/*
 * Toolbar that animates its background between a stored color and the fixed color 0xFF30343B.
 * setToolbarColor stores the base color; startColorAnimation fades from it to the fixed color and
 * revertColorAnimation fades back, each over 400 ms. setToolbarColor must be called before either
 * animation, because both unbox the stored color.
 */
package com.zenvovan.mttx.utils.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class BetterToolbar extends Toolbar {

    private boolean hasTabs;
    /**
     * Boxed, so it stays null until setToolbarColor is called.
     */
    private Integer toolbarColor;
    private ValueAnimator colorChangeAnimation;

    public BetterToolbar(Context context) {
        super(context);
        init(context);
    }

    public BetterToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BetterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Constructor Common initialization
     *
     * @param context the context.
     */
    private void init(Context context) {
        if (isInEditMode())
            return;
    }

    public void startColorAnimation() {
        // Throws NullPointerException when no toolbar color has been set, since the cast unboxes a
        // null Integer.
        colorChangeAnimation = ValueAnimator.ofInt((int)getToolbarColor(), 0xFF30343B);
        colorChangeAnimation.addUpdateListener((animator) -> {
            // Each animation frame applies the current interpolated color as the background.
            setBackgroundColor((Integer) animator.getAnimatedValue());
        });
        // ArgbEvaluator blends alpha, red, green and blue separately; interpolating the packed int
        // directly would pass through unrelated colors.
        colorChangeAnimation.setEvaluator(new ArgbEvaluator());
        colorChangeAnimation.setDuration(400);
        colorChangeAnimation.start();
    }

    public void revertColorAnimation() {
        // Mirrors startColorAnimation with the endpoints swapped and the same 400 ms length, so
        // calling it after a start brings back the stored color.
        colorChangeAnimation = ValueAnimator.ofInt(0xFF30343B, (int)getToolbarColor());
        colorChangeAnimation.addUpdateListener((animator) -> {
            setBackgroundColor((Integer) animator.getAnimatedValue());
        });
        colorChangeAnimation.setEvaluator(new ArgbEvaluator());
        colorChangeAnimation.setDuration(400);
        colorChangeAnimation.start();
    }

    public Integer getToolbarColor() {
        return toolbarColor;
    }

    public void setToolbarColor(Integer toolbarColor) {
        this.toolbarColor = toolbarColor;
    }
}
