/*
 * Forwards start, stop and destroy to every tracked target: onStart calls k, onStop calls a and
 * onDestroy calls f on each. The targets sit in a set backed by a WeakHashMap, so the group does
 * not keep them reachable.
 */
package glide.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTrackerGroup implements LifecycleListener {
    /**
     * An entry disappears once its target is no longer reachable elsewhere, without any explicit
     * removal.
     */
    public final Set trackers = Collections.newSetFromMap(new WeakHashMap());

    @Override // glide.lifecycle.LifecycleListener
    public final void onStop() {
        for (cb.c_2 target : (ArrayList<cb.c_2>) fb.l.e(this.trackers)) {
            target.a();
        }
    }

    @Override // glide.lifecycle.LifecycleListener
    public final void onDestroy() {
        for (cb.c_2 target : (ArrayList<cb.c_2>) fb.l.e(this.trackers)) {
            target.f();
        }
    }

    @Override // glide.lifecycle.LifecycleListener
    public final void onStart() {
        for (cb.c_2 target : (ArrayList<cb.c_2>) fb.l.e(this.trackers)) {
            target.k();
        }
    }
}
