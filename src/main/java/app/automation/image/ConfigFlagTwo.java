/*
 * Single shared DbHelper subclass instance, created when the class loads.
 */
package app.automation.image;

import storage.DbHelper;

public final class ConfigFlagTwo extends DbHelper {
    public static final ConfigFlagTwo instance;

    static {
        instance = new ConfigFlagTwo();
    }
}
