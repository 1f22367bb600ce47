/*
 * Holds the menu's single navigation argument and converts it to and from a Bundle under the key
 * "params". toBundle checks at runtime whether CustomMenuArgs implements Parcelable or
 * Serializable and stores it in that form. fromBundle reads the value back and throws if the key
 * is missing or holds null, and both directions reject a type that implements neither interface.
 */
package com.evrilin.ui.dev.presentation.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CustomMenuBottomSheetArgs(
    val params: CustomMenuArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(CustomMenuArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomMenuBottomSheetArgs {
            // Setting the class loader lets the bundle resolve the stored object's class when it
            // is unparcelled.
            bundle.classLoader = CustomMenuBottomSheetArgs::class.java.classLoader
            val __params : CustomMenuArgs?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(CustomMenuArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(CustomMenuArgs::class.java)) {
                    // The cast is to a nullable type, so a stored null reaches the explicit check
                    // below instead of failing here.
                    __params = bundle.get("params") as CustomMenuArgs?
                } else {
                    throw UnsupportedOperationException(CustomMenuArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a bundle without "params" cannot produce
                // these arguments.
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            return CustomMenuBottomSheetArgs(__params)
        }
    }
}
