/*
 * Wraps one Dependencies instance, holding the three providers, set at construction.
 */
package app.screens;

public final class ScreenDependencies {
    public final Dependencies dependencies;

    public ScreenDependencies(Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}
