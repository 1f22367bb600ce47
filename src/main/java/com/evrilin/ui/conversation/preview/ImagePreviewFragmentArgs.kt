/*
 * Holds the preview screen's two required arguments and converts them to and from a Bundle.
 * toBundle writes under "uri" and "toSend", and fromBundle reads the same keys, so both sides must
 * change together. fromBundle throws IllegalArgumentException when a key is absent or "uri" holds
 * null.
 */
package com.evrilin.ui.conversation.preview

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ImagePreviewFragmentArgs(
    val uri: Uri,
    val toSend: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // android.net.Uri implements Parcelable, so this branch is always taken for this type and
        // the other two never run.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("uri", this.uri as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("uri", this.uri as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(
                Uri::class.java.name + " must implement Parcelable or Serializable or must be an" +
                        " Enum."
            )
        }
        result.putBoolean("toSend", this.toSend)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
            // The class loader must be set before reading so the parcelled Uri can be rebuilt.
            bundle.classLoader = ImagePreviewFragmentArgs::class.java.classLoader
            val __uri : Uri?
            if (bundle.containsKey("uri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                    Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // A key can be present with a null value, so containsKey alone does not prove
                    // a usable Uri.
                    __uri = bundle.get("uri") as Uri?
                    if (__uri == null) {
                        throw IllegalArgumentException("Argument \"uri\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name + " must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uri\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __toSend : Boolean
            // getBoolean would silently return false for a missing key, so presence is checked
            // first.
            if (bundle.containsKey("toSend")) {
                __toSend = bundle.getBoolean("toSend")
            } else {
                throw IllegalArgumentException("Required argument \"toSend\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return ImagePreviewFragmentArgs(__uri, __toSend)
        }
    }
}
