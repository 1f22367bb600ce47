package app.bundles

import android.os.Bundle

/** Navigation args step: is the key in the bundle (read with the args class's loader). */
object Objects {
    @JvmStatic
    fun contains(bundle: Bundle, argsClass: Class<*>, key: String): Boolean =
        app.ui.lambdas.HashUtils.containsKey(bundle, argsClass, key)
}
