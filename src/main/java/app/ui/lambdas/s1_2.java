package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The node-update step the Compose compiler emits for a layout's composite key hash, as the code calls it once
 * it has found the slot stale: store the hash, then apply it to the node (Composer.apply).
 */
public final class s1_2 {
    private s1_2() {
    }

    public static <T> void l(int keyHash, Composer composer, int value, Function2<? super T, ? super Integer, Unit> setter) {
        composer.updateRememberedValue(keyHash);
        composer.apply(value, setter);
    }

    /** Safe-args check: is key in the bundle (read with the args class's class loader). */
    public static boolean n(android.os.Bundle bundle, Class<?> argsClass, String key) {
        return HashUtils.hasArgument(bundle, argsClass, key);
    }
}
