/*
 * Provider that forwards to a mutable ModifierLocalSource. It matches only the source's key, by
 * reference, and returns the source's value. source must be set before t or w is called.
 */
package app.modifier;

import com.google.android.gms.internal.measurement.h5_2;

import app.diagnostics.Logger2;

public final class ProvidedModifierLocal extends h5_2 {
    public ModifierLocalSource source;

    @Override
    public final boolean t(LambdaHolder key) {
        return key == this.source.getKey();
    }

    @Override
    public final Object w(LambdaHolder key) {
        if (key != this.source.getKey()) {
            Logger2.failCheck("Check failed.");
        }
        return this.source.getValue();
    }
}
