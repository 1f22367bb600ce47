package app.bundle.util

import android.os.Bundle
import androidx.core.os.BundleCompat

/** androidx.core's BundleCompat under the name the code calls: getParcelableCompat(bundle, class, key). */
object AppUtils {
    @JvmStatic
    fun <T> getParcelableCompat(bundle: Bundle?, clazz: Class<T>, key: String): T? =
        bundle?.let { BundleCompat.getParcelable(it, key, clazz) }
}
