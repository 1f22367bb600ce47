/*
 * Caches the CoreComponent instance in a static field when this class is first initialized.
 */
package app.di3;

import app.core.CoreComponent;

public final class AppServices {

    public static final CoreComponent sharedInstance;

    static {
        CoreComponent component = CoreComponent.getInstance();
        sharedInstance = component;
    }

}
