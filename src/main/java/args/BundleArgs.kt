package args

import android.os.Bundle

/** Navigation args step: is the key in the bundle (read with the args class's loader). */
object BundleArgs {
    @JvmStatic
    fun hasArgument(bundle: Bundle, argsClass: Class<*>, key: String): Boolean =
        app.ui.lambdas.HashUtils.hasArgument(bundle, argsClass, key)
}
