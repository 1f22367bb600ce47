/*
 * Holds one shared CallbackWrapper around NullCallback.INSTANCE, created when the class is
 * initialised.
 */
package app.ui.callbacks2;

import app.callbacks.CallbackWrapper;

public abstract class CachedFactory {

    public static final CallbackWrapper factory = new CallbackWrapper(NullCallback.INSTANCE);
}
