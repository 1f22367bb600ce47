/*
 * Small value object serving four roles, with radius reused as a delay in milliseconds, a digit
 * count in parse error text, a rounded-rectangle corner radius and an error code. As an animation
 * spec it holds the start value until radius milliseconds have passed, then jumps to the target.
 * type only changes the error wording.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import animation.AnimationVector;
import animation.DurationBasedAnimationSpec;

import app.drawing.ShapeRenderer;
import app.parsing.DigitCountError;

import com.google.android.gms.internal.measurement.r4_2;

public final class ResultBadge implements AvailabilityChecker, ShapeRenderer, DigitCountError, DurationBasedAnimationSpec {
    public int radius;
    public final int type;

    public ResultBadge(int radius, int type) {
        this.type = type;
        this.radius = radius;
    }

    @Override
    public int getDelayMillis() {
        return this.radius;
    }

    @Override
    public String errorMessage() {
        // type 3 gives the at-least wording; every other type, including 5 from the no-argument
        // constructor, gives the at-most wording.
        switch (this.type) {
            case 3:
                StringBuilder atLeastBuilder = new StringBuilder("expected at least ");
                return r4_2.i(this.radius, " digits", atLeastBuilder);
            default:
                StringBuilder atMostBuilder = new StringBuilder("expected at most ");
                return r4_2.i(this.radius, " digits", atMostBuilder);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint, RectF rect) {
        int cornerRadius = this.radius;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // radius is widened to long before multiplying so large delays do not overflow int. For
        // radius 300 the cutoff is 300,000,000 ns, so the initial value is returned at 299 ms and
        // the target at 300 ms.
        return playTimeNanos < ((long) this.radius) * 1000000 ? initialValue : targetValue;
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // The value jumps instead of moving, so the initial velocity is passed back unchanged.
        return initialVelocity;
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public int isAvailable(Context context, String name, boolean flag) {
        return 0;
    }

    @Override
    public int getErrorCode(Context context, String name) {
        return this.radius;
    }

    /**
     * radius stays at its default 0 here, so delay, corner radius and error code are all 0.
     */
    public ResultBadge() {
        this.type = 5;
    }
}
