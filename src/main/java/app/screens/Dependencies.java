/*
 * Holds three dagger Provider references fixed at construction; ScreenDependencies wraps an
 * instance of this class.
 */
package app.screens;

import dagger.internal.Provider;

public final class Dependencies {
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public Dependencies(Provider first, Provider second, Provider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
