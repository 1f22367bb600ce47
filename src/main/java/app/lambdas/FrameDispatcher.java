/*
 * Ties a StateObserver frame loop to remember and forget lifecycle callbacks. onRemembered starts
 * the loop; onForgotten calls applyHandler on the loop's handle when one is set and then clears
 * the loop; onAbandoned does nothing. The loop and frameCallback each wrap a
 * ConfirmChannelReplaceAction bound to this dispatcher, with variants 0 and 1.
 */
package app.lambdas;

import app.callbacks.LifecycleCallbacks;
import app.observe.StateObserver;
import app.ui.misc.CallbackDispatcher;

import android.os.Handler;

import java.util.ArrayList;

public final class FrameDispatcher implements LifecycleCallbacks {
    public final StateObserver frameLoop;
    public final ConstraintState state;
    public final ArrayList pendingFrames;
    public final ConfirmChannelReplaceAction frameCallback;
    public Handler handler;
    public boolean running;

    public FrameDispatcher(ConstraintState state) {
        this.state = state;
        this.frameLoop = new StateObserver(new ConfirmChannelReplaceAction(this, 0));
        this.running = true;
        this.frameCallback = new ConfirmChannelReplaceAction(this, 1);
        this.pendingFrames = new ArrayList();
    }

    @Override
    public void onForgotten() {
        StateObserver loop = this.frameLoop;
        CallbackDispatcher choreographer = loop.handle;
        if (choreographer != null) {
            choreographer.applyHandler();
        }
        loop.clear();
    }

    @Override
    public void onRemembered() {
        this.frameLoop.start();
    }

    @Override
    public void onAbandoned() {
    }
}
