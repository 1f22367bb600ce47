/*
 * Connectivity monitor whose start, stop and destroy callbacks all do nothing.
 */
package glide.lifecycle;

public final class NoOpLifecycleListener implements ConnectivityMonitor {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
