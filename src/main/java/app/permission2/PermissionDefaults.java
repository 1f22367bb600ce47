/*
 * Holds one ObjectFactory with argument 15, created once at class initialization and shared
 * through a static field.
 */
package app.permission2;

import app.compose.ObjectFactory;

public abstract class PermissionDefaults {
    public static final ObjectFactory sharedStore;

    static {
        sharedStore = new ObjectFactory(15);
    }
}
