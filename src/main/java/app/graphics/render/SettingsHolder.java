/*
 * Builds one shared ResultHolder at class load; its value is created only when LoadSupport reports
 * being configured, otherwise null.
 */
package app.graphics.render;

import holders.ResultHolder;

import initialization.LoadSupport;

public final class SettingsHolder {

    public static final ResultHolder shared;

    static {
        final ResultHolder resultHolder = new ResultHolder();
        resultHolder.value = LoadSupport.isConfigured() ? resultHolder.createValue() : null;
        shared = resultHolder;
    }

}
