/*
 * Holds one CompositionLocal, built from a LazyProviderSupplier with argument 18 once, when the
 * class is first initialized.
 */
package app.compose6;

import app.audience.actions.LazyProviderSupplier;
import app.callbacks.CompositionLocal;

public abstract class SecondaryDefaults {
    public static final CompositionLocal defaults;

    static {
        LazyProviderSupplier supplier = new LazyProviderSupplier(18);
        defaults = new CompositionLocal(supplier);
    }
}
