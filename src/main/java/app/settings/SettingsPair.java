/*
 * Immutable holder for two javax.inject Provider references, first and second, set once in the
 * constructor; this class never calls get on either.
 */
package app.settings;

import javax.inject.Provider;

public final class SettingsPair {
    public final Provider first;
    public final Provider second;

    public SettingsPair(Provider first, Provider second) {
        this.first = first;
        this.second = second;
    }
}
