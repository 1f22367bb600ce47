/*
 * Recognises a swipe in one direction and reports it as a fraction of a fixed travel. Type 0
 * follows a positive y offset, type 1 a negative x offset, and any other type a positive x offset.
 * A gesture starts as a DownState on touch-down and becomes a MoveState once its offset along the
 * axis passes minDistance. After that it reports progress through onProgress while it stays on
 * that axis, and completes when the offset reaches maxDistance. Straying off the axis resets it.
 */
package ui.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

import base.DbHelper;

import app.util6.AppHelpers;

import touchstate.DownState;
import touchstate.MoveState;

public final class SwipeGestureHandler extends GestureTracker {
    /**
     * Pixels a drag must exceed along its axis before it counts as a swipe: 16dp for types 1 and
     * 2, and 30dp for all others, type 0 included.
     */
    public final float minDistance;
    /**
     * Pixels that map to progress 1.0 and complete the swipe; 100dp for every type.
     */
    public final float maxDistance;
    public final int gestureType;

    public SwipeGestureHandler(Context context, int gestureType) {
        this.gestureType = gestureType;
        switch (gestureType) {
            case 1:
                this.minDistance = (float) AppHelpers.dpToPx(context, 16);
                this.maxDistance = (float) AppHelpers.dpToPx(context, 100);
                break;
            case 2:
                this.minDistance = (float) AppHelpers.dpToPx(context, 16);
                this.maxDistance = (float) AppHelpers.dpToPx(context, 100);
                break;
            default:
                this.minDistance = (float) AppHelpers.dpToPx(context, 30);
                this.maxDistance = (float) AppHelpers.dpToPx(context, 100);
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
        float progress;
        boolean horizontal;
        switch (gestureType) {
            case 0:
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startGesture(e);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        DbHelper state = currentState;
                        if (state instanceof DownState) {
                            DownState downState = (DownState) state;
                            PointF delta = downState.offsetFrom(e);
                            // Despite its name, this flag is true only for a positive y offset,
                            // and the drag must also be more vertical than horizontal, or the
                            // gesture is dropped.
                            horizontal = (delta.y > 0.0f);
                            if (!(Math.abs(delta.x) < Math.abs(delta.y)) || !horizontal) {
                                reset();
                            } else if (Math.abs(delta.y) > minDistance) {
                                updateGesture(downState.downPoint, e);
                            }
                        } else if (state instanceof MoveState) {
                            PointF delta2 = ((MoveState) state).dragOffset(e);
                            horizontal = Math.abs(delta2.x) < Math.abs(delta2.y);
                            // Example: with maxDistance 300px, a 150px offset gives 0.5. Any
                            // offset of 300px or more is clamped to exactly 1.0, which is what
                            // lets the equality check complete. Only the axis is checked here, not
                            // the sign of the offset.
                            progress = Math.min(maxDistance, Math.abs(delta2.y)) / maxDistance;
                            if (!horizontal) {
                                reset();
                            } else if (progress == 1.0f) {
                                complete(e);
                            } else {
                                Function1 f = onProgress;
                                if (f != null) f.invoke(progress);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing a type 0 swipe before it completes always cancels, because
                        // completion happens only during a move.
                        reset();
                        break;
                }
                break;
            case 1:
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startGesture(e);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveLeft(e);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The release point gets one last move step, which may complete the swipe.
                        // reset then runs unconditionally, so onCancel also fires after a
                        // completion.
                        moveLeft(e);
                        reset();
                        break;
                }
                break;
            default:
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startGesture(e);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveRight(e);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        moveRight(e);
                        reset();
                        break;
                }
        }
    }

    public void moveLeft(MotionEvent e) {
        DbHelper state = currentState;
        if (state instanceof DownState) {
            DownState downState = (DownState) state;
            PointF delta = downState.offsetFrom(e);
            boolean horizontal = delta.x < 0.0f;
            // The first step must be mostly horizontal with a negative x offset. A vertical or
            // rightward start resets at once.
            if (Math.abs(delta.x) > Math.abs(delta.y) && horizontal) {
                if (Math.abs(delta.x) > minDistance) {
                    updateGesture(downState.downPoint, e);
                }
            } else {
                reset();
            }
        } else if (state instanceof MoveState) {
            PointF delta2 = ((MoveState) state).dragOffset(e);
            boolean horizontal = Math.abs(delta2.x) > Math.abs(delta2.y);
            float progress = Math.min(maxDistance, Math.abs(delta2.x)) / maxDistance;
            if (!horizontal) {
                reset();
            } else if (progress == 1.0f) {
                complete(e);
            } else {
                Function1 f = onProgress;
                if (f != null) f.invoke(progress);
            }
        }
    }

    /**
     * Mirror of moveLeft that accepts only a positive x offset at the start.
     */
    public void moveRight(MotionEvent e) {
        DbHelper state = currentState;
        if (state instanceof DownState) {
            DownState downState = (DownState) state;
            PointF delta = downState.offsetFrom(e);
            boolean horizontal = delta.x > 0.0f;
            if (Math.abs(delta.x) > Math.abs(delta.y) && horizontal) {
                if (Math.abs(delta.x) > minDistance) {
                    updateGesture(downState.downPoint, e);
                }
            } else {
                reset();
            }
        } else if (state instanceof MoveState) {
            PointF delta2 = ((MoveState) state).dragOffset(e);
            boolean horizontal = Math.abs(delta2.x) > Math.abs(delta2.y);
            float progress = Math.min(maxDistance, Math.abs(delta2.x)) / maxDistance;
            if (!horizontal) {
                reset();
            } else if (progress == 1.0f) {
                complete(e);
            } else {
                Function1 f = onProgress;
                if (f != null) f.invoke(progress);
            }
        }
    }
}
