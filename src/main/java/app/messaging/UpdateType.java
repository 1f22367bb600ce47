/*
 * Enum of two update kinds, each with a fixed display label. ParcelCreator restores
 * AppUpdateInfo's type by name.
 */
package app.messaging;

import app.util2.GenericActionHandler;

public enum UpdateType {
    SOFT("Soft update"),
    HARD("Hard update");

    public final String label;
    public static final GenericActionHandler DEFAULT_TIMEOUT =new GenericActionHandler(11);

    UpdateType(String label) {
        this.label = label;
    }
}
