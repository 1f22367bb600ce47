/*
 * Base state machine for single-pointer gestures. currentState moves from idle to a DownState
 * holding the touch-down point, then to a MoveState pairing that point with the latest one, and
 * back to idle on reset or complete. Subclasses drive these transitions from onTouchEvent and fire
 * the optional callbacks.
 */
package ui.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import base.DbHelper;

import touchstate.DownState;
import touchstate.IdleState;
import touchstate.MoveState;

public abstract class GestureTracker {
    public DbHelper currentState;
    public Function1 onProgress;
    public Function0 onCancel;
    public Function0 onComplete;
    public Function0 onStart;

    public GestureTracker() {
        this.currentState = IdleState.INSTANCE;
    }

    public void reset() {
        this.currentState = IdleState.INSTANCE;
        // reset clears the state before onCancel runs, so the callback already sees an idle
        // tracker.
        Function0 callback = this.onCancel;
        if (callback != null) {
            callback.invoke();
        }
    }

    public void complete(MotionEvent event) {
        // Unlike reset, onComplete runs while currentState still holds the active gesture state.
        Function0 callback = this.onComplete;
        if (callback != null) {
            callback.invoke();
        }
        this.currentState = IdleState.INSTANCE;
    }

    public final void startGesture(MotionEvent event) {
        this.currentState = new DownState(new PointF(event.getX(), event.getY()));
    }

    public void updateGesture(PointF downPoint, MotionEvent event) {
        this.currentState = new MoveState(downPoint, new PointF(event.getX(), event.getY()));
    }

    public abstract void onTouchEvent(MotionEvent event);
}
