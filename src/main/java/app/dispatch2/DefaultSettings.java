/*
 * Holds one shared settings instance, built once from a fresh SettingsDefaults when the class
 * loads and exposed as DEFAULT.
 */
package app.dispatch2;

public final class DefaultSettings extends BaseSettings {

    public static final DefaultSettings DEFAULT;

    static {
        SettingsDefaults defaults = new SettingsDefaults();

        DEFAULT = new DefaultSettings(defaults);
    }

    public DefaultSettings(SettingsDefaults defaults) {
        super(defaults);
    }
}
