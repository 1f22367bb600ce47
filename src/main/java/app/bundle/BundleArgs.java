package app.bundle;

import android.os.Bundle;

/** Navigation args step: is the key in the bundle (read with the args class's loader). */
public final class BundleArgs {
    private BundleArgs() {
    }

    public static boolean containsArgument(Bundle bundle, Class<?> argsClass, String key) {
        return app.ui.lambdas.HashUtils.containsArgument(bundle, argsClass, key);
    }
}
