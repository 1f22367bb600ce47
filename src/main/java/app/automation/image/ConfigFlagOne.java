/*
 * Single shared DbHelper subclass instance, created when the class loads.
 */
package app.automation.image;

import storage.DbHelper;

public final class ConfigFlagOne extends DbHelper {
    public static final ConfigFlagOne instance;

    static {
        instance = new ConfigFlagOne();
    }
}
