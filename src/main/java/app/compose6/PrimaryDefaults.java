/*
 * Holds one CompositionLocal, built from a LazyProviderSupplier with argument 17 once, when the
 * class is first initialized.
 */
package app.compose6;

import app.audience.actions.LazyProviderSupplier;
import app.callbacks.CompositionLocal;

public abstract class PrimaryDefaults {
    public static final CompositionLocal defaults;

    static {
        LazyProviderSupplier supplier = new LazyProviderSupplier(17);
        defaults = new CompositionLocal(supplier);
    }
}
