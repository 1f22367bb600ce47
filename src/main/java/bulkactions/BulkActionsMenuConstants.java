/*
 * Exposes one shared ObjectFactory, created once when the class loads.
 */
package bulkactions;

import app.compose.ObjectFactory;

public abstract class BulkActionsMenuConstants {

    public static final ObjectFactory sharedFactory = new ObjectFactory(1);
}
