/*
 * Lets lifecycle listeners be added to and removed from a source of lifecycle events.
 */
package glide.lifecycle;

public interface LifecycleListenerRegistry {
    void addListener(LifecycleListener listener);

    void removeListener(LifecycleListener listener);
}
