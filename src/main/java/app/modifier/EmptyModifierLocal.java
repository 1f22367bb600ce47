/*
 * Provider that holds no keys. t returns false for every key and w always throws, so w must be
 * reached only after t has returned true.
 */
package app.modifier;

import com.google.android.gms.internal.measurement.h5_2;

public final class EmptyModifierLocal extends h5_2 {
    public static final EmptyModifierLocal INSTANCE = new EmptyModifierLocal();

    @Override
    public final boolean t(LambdaHolder key) {
        return false;
    }

    @Override
    public final Object w(LambdaHolder key) {
        throw new IllegalStateException("");
    }
}
