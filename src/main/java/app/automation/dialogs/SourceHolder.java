/*
 * Holds one ConfigModel, set at construction and never reassigned.
 */
package app.automation.dialogs;

import app.livechat.settings.ConfigModel;

public final class SourceHolder {
    public final ConfigModel source;

    public SourceHolder(ConfigModel configModel) {
        this.source = configModel;
    }
}
