/*
 * Carries a task dispatcher and a tag API as final fields, set once by the constructor, and serves
 * as a Dependencies implementation.
 */
package di;

import app.api.TagApi;
import app.coroutine.cancel.TaskDispatcher;

public final class AppDependencies implements Dependencies {

    public final TaskDispatcher network;

    public final TagApi storage;

    public AppDependencies(final TaskDispatcher network,
                           final TagApi storage) {
        this.network = network;
        this.storage = storage;
    }
}
