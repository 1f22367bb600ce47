/*
 * Bridges an AndroidX Lifecycle to LifecycleListener objects: it forwards start, stop and destroy
 * events to every registered listener, and on destroy also acts on the owner's lifecycle after
 * notifying them. A listener added late is brought up to date at once from the current state, so
 * it does not wait for the next event to learn where the lifecycle stands.
 */
package glide.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleRequestTracker implements LifecycleListenerRegistry, LifecycleObserver {

    public final HashSet listeners = new HashSet();
    public final Lifecycle lifecycle;

    public LifecycleRequestTracker(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.a(this);
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
        // The cast requires the lifecycle to be a LifecycleRegistry; its d field supplies the
        // current state.
        Lifecycle.State currentState = ((LifecycleRegistry) this.lifecycle).d;
        // State mapping: DESTROYED calls onDestroy, STARTED or RESUMED calls onStart, INITIALIZED
        // or CREATED calls onStop; for example a listener added while RESUMED gets onStart
        // immediately.
        if (currentState == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Listeners are notified before the owner's lifecycle is touched, so each sees onDestroy
        // first.
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) fb.l.e(this.listeners)) {
            lifecycleListener.onDestroy();
        }
        lifecycleOwner.getLifecycle().b(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) fb.l.e(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        for (LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) fb.l.e(this.listeners)) {
            lifecycleListener.onStop();
        }
    }
}
