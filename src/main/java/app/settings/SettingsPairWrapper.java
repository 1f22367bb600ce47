/*
 * Wraps a single SettingsPair in a final field set by the constructor, adding no behavior.
 */
package app.settings;

public final class SettingsPairWrapper {
    public final SettingsPair pair;

    public SettingsPairWrapper(SettingsPair pair) {
        this.pair = pair;
    }
}
