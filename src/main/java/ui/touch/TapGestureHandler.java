/*
 * Handles two tap-style gestures, with the mode fixed by the constructor. Mode 0 arms on
 * touch-down and fires the extra callback. It treats a release after more than 500ms as
 * completion, and an earlier release as cancellation. Mode 1 treats a release within 300ms as a
 * left or right tap, depending on which half of the screen it ends on. Both modes cancel when the
 * finger drifts more than touchSlop (80dp) on either axis.
 */
package ui.touch;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

import app.util6.AppHelpers;

import base.DbHelper;

import touchstate.DownState;
import touchstate.IdleState;
import touchstate.MoveState;

public final class TapGestureHandler extends GestureTracker {
    /**
     * Holds the Function0 run on touch-down in mode 0, or the DisplayMetrics that splits the
     * screen in mode 1. The cast in each method depends on mode.
     */
    public Object extra;
    public final int mode;
    public Function0 leftAction;
    public Function0 rightAction;
    public final int touchSlop;
    public long lastTapTime;

    public TapGestureHandler(Context context) {
        this.mode = 0;
        this.touchSlop = AppHelpers.dpToPx(context, 80);
    }

    public TapGestureHandler(Context context, DisplayMetrics metrics) {
        this.mode = 1;
        this.extra = metrics;
        this.touchSlop = AppHelpers.dpToPx(context, 80);
    }

    @Override
    public void reset() {
        switch (mode) {
            case 0:
                super.reset();
                // In mode 0 a cancel runs rightAction after onCancel.
                Function0 f = rightAction;
                if (f != null) f.invoke();
                break;
            case 1:
                super.reset();
                break;
        }
    }

    @Override
    public final void complete(MotionEvent e) {
        switch (mode) {
            case 0:
                super.complete(e);
                Function0 f = leftAction;
                if (f != null) f.invoke();
                break;
            default:
                // A tap already cancelled by movement has left the state idle, so no action fires.
                // This branch bypasses super.complete, so onComplete is not invoked in mode 1.
                if (!currentState.equals(IdleState.INSTANCE)) {
                    // Example: with widthPixels 1080 the split is at 540 (integer division), so an
                    // x of 540 or less runs leftAction.
                    if (e.getX() > (((DisplayMetrics) extra).widthPixels / 2)) {
                        Function0 f = rightAction;
                        if (f != null) f.invoke();
                    } else {
                        Function0 f = leftAction;
                        if (f != null) f.invoke();
                    }
                }
                currentState = IdleState.INSTANCE;
                break;
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
        switch (mode) {
            case 0:
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Mode 0 skips DownState and goes straight to a MoveState anchored at the
                        // touch-down point, which is the state the release branch checks for.
                        updateGesture(new PointF(e.getX(), e.getY()), e);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // lastTapTime was set in updateGesture at touch-down. A release at 500ms
                        // or less cancels, and a later one completes; after a drift reset the
                        // state is idle and neither runs.
                        if (currentState instanceof MoveState
                                && System.currentTimeMillis() - lastTapTime <= 500L) {
                            reset();
                        } else if (currentState instanceof MoveState) {
                            complete(e);
                        }
                        break;
                    default:
                        DbHelper state = currentState;
                        MoveState moveState = state instanceof MoveState ? (MoveState) state : null;
                        if (moveState != null) {
                            PointF delta = moveState.dragOffset(e);
                            if (Math.abs(delta.x) > touchSlop || Math.abs(delta.y) > touchSlop) {
                                reset();
                            }
                        }
                        break;
                }
                break;
            case 1:
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startGesture(e);
                        lastTapTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Holding for 300ms or more turns the tap into a cancel.
                        if (System.currentTimeMillis() - lastTapTime >= 300L) {
                            reset();
                        } else {
                            complete(e);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        DbHelper state2 = currentState;
                        DownState downState = state2 instanceof DownState ? (DownState) state2 : null;
                        if (downState != null) {
                            PointF delta2 = downState.offsetFrom(e);
                            if (Math.abs(delta2.x) > touchSlop || Math.abs(delta2.y) > touchSlop) {
                                reset();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    default:
                        // CANCEL and every other unhandled action end the tap.
                        reset();
                        break;
                }
                break;
        }
    }

    @Override
    public void updateGesture(PointF start, MotionEvent e) {
        switch (mode) {
            case 0:
                super.updateGesture(start, e);
                Function0 f = (Function0) extra;
                if (f != null) f.invoke();
                // Stamps the touch-down time that the mode 0 release check measures against.
                lastTapTime = System.currentTimeMillis();
                break;
            case 1:
                super.updateGesture(start, e);
                break;
        }
    }
}
