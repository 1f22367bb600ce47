/*
 * Guards one-time setup of a runtime component: construction increments the runtime's
 * componentCount, and initialize runs onInitialize once, adding to initializedCount only when
 * setup succeeds.
 */
package app.bridge2;

import com.braze.j2_2;

public abstract class BaseInitializer extends Component {

    public boolean initialized;

    public BaseInitializer(AppRuntime runtime) {
        super(runtime);
        ((AppRuntime) this.runtime).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) j2_2.b("Not initialized");

    }

    public final void initialize() {
        if (!this.initialized) {
            // A true result means setup failed, so the flag stays false and initialize may be
            // called again.
            boolean failed = this.onInitialize();
            if (failed) return;

            ((AppRuntime) this.runtime).initializedCount.incrementAndGet();
            this.initialized = true;
        } else {
            j2_2.b("Can't initialize twice");
        }

    }

    public abstract boolean onInitialize();
}
