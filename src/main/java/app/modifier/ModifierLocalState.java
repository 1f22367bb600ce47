/*
 * Provider for one key, backed by a Compose mutable state that starts as null. t matches only that
 * exact key instance, compared by reference, and w returns the state's current value.
 */
package app.modifier;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.internal.measurement.h5_2;

import app.diagnostics.Logger2;

public final class ModifierLocalState extends h5_2 {
    public final LambdaHolder key;
    public final MutableState state;

    public ModifierLocalState(LambdaHolder key) {
        this.key = key;
        this.state = androidx.compose.runtime.d_2.j(null);
    }

    @Override
    public final boolean t(LambdaHolder key) {
        return key == this.key;
    }

    @Override
    public final Object w(LambdaHolder key) {
        // Any other key goes to Logger2.failCheck, so callers check t first.
        if (key != this.key) {
            Logger2.failCheck("Check failed.");
        }
        Object value = this.state.getValue();
        return value == null ? null : value;
    }
}
