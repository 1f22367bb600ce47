/*
 * Advances every queued spring animation once per display frame and reschedules itself while any
 * remain. Each frame reads the queue from the holder, skips entries whose delayed start time has
 * not passed, steps the rest through their spring by the elapsed uptime, clamps the result to the
 * animation's bounds, and checks the end thresholds. Finished animations are nulled out of the
 * calling thread's queue, reset, and reported to their listeners; null slots are compacted only
 * after the loop so indices stay valid while iterating.
 */
package app.animation2;

import android.os.SystemClock;
import android.view.Choreographer;

import app.holder.TaggedAdapter;
import app.network.okhttp.ObjectHolder;
import app.task.ActionRequest;
import app.task.AttachedNode;
import app.task.BlockRunner;
import app.task.TaskDispatcher;
import app.task.TaskHandler;
import app.task.ToolbarIconType;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

public final class SpringFrameCallback implements Choreographer.FrameCallback {
    public final ObjectHolder frameHolder;

    public SpringFrameCallback(ObjectHolder objectHolder) {
        frameHolder = objectHolder;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        AnimationFrameQueue queue = (AnimationFrameQueue) ((TaggedAdapter) frameHolder.primary).payload;
        // Elapsed time comes from uptime milliseconds; the Choreographer's frameTimeNanos argument
        // is not used.
        long frameTime = SystemClock.uptimeMillis();
        ArrayList animations = queue.animations;
        long currentTime = SystemClock.uptimeMillis();
        for (int i = 0; i < animations.size(); i++) {
            CombinedState animation = (CombinedState) animations.get(i);
            if (animation != null) {
                ArrayMap startTimes = queue.startTimes;
                Long startTime = (Long) startTimes.get(animation);
                if (startTime != null) {
                    // A start time still in the future defers the animation to a later frame; once
                    // it has passed, the entry is dropped so it is not checked again.
                    if (startTime >= currentTime) {
                        continue;
                    }
                    startTimes.remove(animation);
                }
                long lastFrameTime = animation.lastFrameTime;
                // A zero last-frame time marks the first frame after start: it only records the
                // time and publishes the current value, with no spring step.
                if (lastFrameTime == 0L) {
                    animation.lastFrameTime = frameTime;
                    animation.setValue(animation.value);
                } else {
                    long deltaT = frameTime - lastFrameTime;
                    animation.lastFrameTime = frameTime;
                    float pendingFinalPosition = animation.pendingFinalPosition;
                    SpringSimulation spring = animation.spring;
                    // Float.MAX_VALUE means no new target is pending. When one is, the step is
                    // split in two halves, the first toward the old final position and the second
                    // toward the new one; a 17 ms delta gives two 8 ms halves, since integer
                    // division drops the odd millisecond.
                    if (pendingFinalPosition != Float.MAX_VALUE) {
                        double previousFinalPosition = spring.finalPosition;
                        double value = animation.value;
                        double velocity = animation.velocity;
                        long halfDeltaT = deltaT / 2L;
                        // Advance half a frame towards the old target, then switch to the pending one
                        DecayAnimation midState = spring.sampleAt(value, velocity, halfDeltaT);
                        SpringSimulation updatedSpring = animation.spring;
                        updatedSpring.finalPosition = animation.pendingFinalPosition;
                        animation.pendingFinalPosition = Float.MAX_VALUE;
                        // sampleAt reuses one output object, so the midpoint's value and velocity
                        // are read as arguments before this call overwrites them.
                        DecayAnimation endState = updatedSpring.sampleAt(midState.threshold, midState.friction, halfDeltaT);
                        animation.value = endState.threshold;
                        animation.velocity = endState.friction;
                    } else {
                        DecayAnimation state = spring.sampleAt(animation.value, animation.velocity, deltaT);
                        animation.value = state.threshold;
                        animation.velocity = state.friction;
                    }
                    // Clamps to minValue first, then to maxValue.
                    float clampedValue = animation.value = Math.min(animation.value = Math.max(animation.value, animation.minValue), animation.maxValue);
                    float currentVelocity = animation.velocity;
                    SpringSimulation endSpring = animation.spring;
                    endSpring.getClass();
                    int finished;
                    // Done when both the speed and the distance to the final position are under
                    // the spring's thresholds; the value then snaps exactly to the target with
                    // zero velocity.
                    if (Math.abs(currentVelocity) < endSpring.velocityThreshold && Math.abs(clampedValue - (float) endSpring.finalPosition) < endSpring.valueThreshold) {
                        animation.value = (float) animation.spring.finalPosition;
                        animation.velocity = 0.0F;
                        finished = 1;
                    } else {
                        finished = 0;
                    }
                    // Clamped again, in the reverse order, after the possible snap and before the
                    // value is published.
                    animation.setValue(animation.value = Math.max(animation.value = Math.min(animation.value, animation.maxValue), animation.minValue));
                    if (finished != 0) {
                        ArrayList listeners = animation.listeners;
                        animation.tryAllMethods = false;
                        ThreadLocal threadInstance = AnimationFrameQueue.threadInstance;
                        // The thread's queue is created on first use.
                        if (threadInstance.get() == null) {
                            threadInstance.set(new AnimationFrameQueue());
                        }
                        AnimationFrameQueue currentQueue = (AnimationFrameQueue) threadInstance.get();
                        currentQueue.startTimes.remove(animation);
                        ArrayList queuedAnimations = currentQueue.animations;
                        int indexOf = queuedAnimations.indexOf(animation);
                        if (indexOf >= 0) {
                            // The slot is nulled rather than removed so the outer loop's index
                            // stays aligned; the flag triggers compaction at the end of the frame.
                            queuedAnimations.set(indexOf, null);
                            currentQueue.hasRemovedEntries = true;
                        }
                        animation.lastFrameTime = 0L;
                        animation.started = false;
                        for (int j = 0; j < listeners.size(); j++) {
                            if (listeners.get(j) != null) {
                                ToolbarIconType listener = (ToolbarIconType) listeners.get(j);
                                float endValue = animation.value;
                                TaskHandler handler = listener.handler;
                                TaskDispatcher dispatcher = handler.dispatcher;
                                ActionRequest endNotification = BlockRunner.END_NOTIFICATION;
                                // An end value under 1 drives the dispatcher to its full duration:
                                // the first child's parent link is cleared, the play position is
                                // seeked from the handler's play time to the end, the end action
                                // runs if set, pending items are cleared, and the former parent
                                // gets the end notification. Otherwise only the dispatcher itself
                                // is notified.
                                if (endValue < 1.0F) {
                                    long duration = dispatcher.duration;
                                    AttachedNode child = dispatcher.childAt(0);
                                    AttachedNode parent = child.parent;
                                    child.parent = null;
                                    dispatcher.seek(-1L, handler.playTime);
                                    dispatcher.seek(duration, -1L);
                                    handler.playTime = duration;
                                    androidx.fragment.app.c_2 endAction = handler.endAction;
                                    if (endAction != null) {
                                        endAction.run();
                                    }
                                    dispatcher.pending.clear();
                                    if (parent != null) {
                                        parent.notifyListeners(parent, endNotification, true);
                                    }
                                } else {
                                    dispatcher.notifyListeners(dispatcher, endNotification, false);
                                }
                            }
                        }
                        // Null listener slots are removed back to front so removals do not shift
                        // indices still to be checked.
                        for (int j = listeners.size() - 1; j >= 0; j--) {
                            if (listeners.get(j) == null) {
                                listeners.remove(j);
                            }
                        }
                    }
                }
            }
        }
        if (queue.hasRemovedEntries) {
            for (int i = animations.size() - 1; i >= 0; i--) {
                if (animations.get(i) == null) {
                    animations.remove(i);
                }
            }
            queue.hasRemovedEntries = false;
        }
        // Another frame is requested only while animations remain, so the callback stops once the
        // queue empties.
        if (animations.size() > 0) {
            if (queue.frameScheduler == null) {
                queue.frameScheduler = new ObjectHolder(queue.frameCallbackRunner);
            }
            ObjectHolder scheduler = queue.frameScheduler;
            ((Choreographer) scheduler.secondary).postFrameCallback((SpringFrameCallback) scheduler.tertiary);
        }
    }
}
