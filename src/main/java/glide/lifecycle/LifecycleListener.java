/*
 * Three callbacks through which trackers and monitors in this package follow start, stop and
 * destroy.
 */
package glide.lifecycle;

public interface LifecycleListener {
    void onStop();

    void onDestroy();

    void onStart();
}
