package utils

import android.os.Bundle

/** The outlined Safe Args key check under the name MainFragmentArgs imports. */
object HashUtils {
    /** Sets the bundle's class loader to [owner]'s (so Parcelable ids unmarshal) and tells whether [key] is present. */
    @JvmStatic fun isPresent(bundle: Bundle, owner: Class<*>, key: String): Boolean {
        bundle.classLoader = owner.classLoader
        return bundle.containsKey(key)
    }
}
