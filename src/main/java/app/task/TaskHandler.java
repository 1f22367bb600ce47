/*
 * Declares the one callback a task runner invokes and exposes shared ready-made instances.
 */
package app.task;

import lifecycle.LifecycleCallback;

public interface TaskHandler {
    public static final LifecycleCallback SETTINGS_HOLDER = new LifecycleCallback(29);
    /**
     * Kinds 0 to 3 make these four dispatchers call handleItem, dropItem, begin and end in turn.
     */
    public static final TaskDispatcher FIRST_DISPATCHER = new TaskDispatcher(0);
    public static final TaskDispatcher SECOND_DISPATCHER = new TaskDispatcher(1);
    public static final TaskDispatcher THIRD_DISPATCHER = new TaskDispatcher(2);
    public static final TaskDispatcher FOURTH_DISPATCHER = new TaskDispatcher(3);

    void runAction(TaskRunner runner, TaskInfo info, boolean flag);
}
