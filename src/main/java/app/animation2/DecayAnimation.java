/*
 * Exponential-decay math over two floats, threshold and friction. They serve as a velocity cutoff
 * plus decay rate for fling timing, as a value and velocity pair written by the spring simulation,
 * and as the two top corner radii when drawing. The time-based methods take nanoseconds but work
 * in whole milliseconds.
 */
package app.animation2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import fling.ChannelCollector;
import fling.Constants;
import fling.ConversationChannelUnknownCreator;

import shapes.ConversationStarterCreator;

import animation.b0_2;

public final class DecayAnimation implements ConversationStarterCreator, b0_2 {
    public float threshold;
    public float friction;

    @Override
    public float f(float velX, long currentPlayTimeNanos) {
        // Nanoseconds are cut to whole milliseconds before scaling to seconds; with a negative
        // friction the velocity shrinks as time grows.
        return velX * (float) Math.exp(currentPlayTimeNanos / 1000000L / 1000.0F * this.friction);
    }

    @Override
    public float j(float targetValue, float initialVelocity) {
        float absVelocity = Math.abs(initialVelocity);
        float threshold = this.threshold;
        // A velocity at or under the cutoff cannot decay further, so the target itself is the end
        // value.
        if (absVelocity <= threshold) {
            return targetValue;
        } else {
            double logRatio = Math.log(Math.abs(threshold / initialVelocity));
            float friction = this.friction;
            return initialVelocity / friction * (float) Math.exp(friction * (logRatio / friction * 1000) / 1000.0F) + (targetValue - initialVelocity / friction);
        }
    }

    @Override
    public float h(float targetValue, float initialVelocity, long currentPlayTimeNanos) {
        long playTimeMillis = currentPlayTimeNanos / 1000000L;
        float friction = this.friction;
        return initialVelocity / friction * (float) Math.exp(friction * playTimeMillis / 1000.0F) + (targetValue - initialVelocity / friction);
    }

    @Override
    public float d() {
        return this.threshold;
    }

    @Override
    public long i(float initialVelocity) {
        // Example with variant 5 (threshold 0.1, friction -4.2) and velocity 10: ln(0.01) is about
        // -4.605, times 1000 over -4.2 gives 1096 ms after truncation, returned as 1,096,000,000
        // ns.
        return (long) ((float) Math.log(this.threshold / Math.abs(initialVelocity)) * 1000.0F / this.friction) * 1000000L;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint, RectF boundingBox) {
        Path path = new Path();
        float topLeftRadius = this.threshold;
        float topRightRadius = this.friction;
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the top corners
        // are rounded.
        path.addRoundRect(boundingBox, new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0.0F, 0.0F, 0.0F, 0.0F}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    public DecayAnimation(int variant) {
        switch (variant) {
            case 5:
                // Variant 5 yields threshold 0.1 and friction -4.2; any other variant leaves both
                // at zero.
                this.threshold = Math.max(1.0E-7F, Math.abs(0.1F));
                this.friction = Math.max(0.0001F, 1.0F) * -4.2F;
                return;
            default:
                return;
        }
    }

    public ConversationChannelUnknownCreator computeState(float initialVelocity) {
        double timeToThreshold = this.timeToThreshold(initialVelocity);
        double decel = ChannelCollector.ratio;
        return new ConversationChannelUnknownCreator(initialVelocity, (float)(this.threshold * this.friction * Math.exp(decel / (decel - 1.0D) * timeToThreshold)), (long)(Math.exp(timeToThreshold / (decel - 1.0D)) * 1000.0D));
    }

    public double timeToThreshold(float initialVelocity) {
        float[] tempValues = Constants.buffer;
        float scaledThreshold = this.threshold * this.friction;
        // Scales the speed by 0.35 and divides by the product of threshold and friction;
        // computeState raises e to multiples of this log.
        return Math.log((double) (Math.abs(initialVelocity) * 0.35F) / scaledThreshold);
    }

    public DecayAnimation() {}
}
