/*
 * Marker type for lifecycle listeners that watch connectivity; it adds no methods of its own.
 */
package glide.lifecycle;

public interface ConnectivityMonitor extends LifecycleListener {
}
