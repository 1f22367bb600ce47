/*
 * Navigation arguments holding one required Page.Id, rebuilt from a Bundle by fromBundle, with
 * equality and hashing based only on pageId.
 */
package app.ui.screens

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.lambdas.HashUtils
import com.evrilin.domain.entity.Page
import java.io.Serializable

class HomeFragmentArgs(val pageId: Page.Id) : NavArgs {

    /**
     * Two instances are equal exactly when their pageId values are equal, which keeps equals
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomeFragmentArgs) {
            return false
        }
        if (pageId != other.pageId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = pageId.hashCode()

    override fun toString(): String {
        return "HomeFragmentArgs(pageId=$pageId)"
    }

    companion object {
        /**
         * Fails with IllegalArgumentException when the "pageId" key is absent or holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            if (!HashUtils.containsArgument(bundle, HomeFragmentArgs::class.java, "pageId")) {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }

            // This test looks at the Page.Id class rather than the stored value, so it gives the
            // same result on every call.
            if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) &&
                !Serializable::class.java.isAssignableFrom(Page.Id::class.java)
            ) {
                throw UnsupportedOperationException(Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A stored value of another type fails this cast with ClassCastException rather
                // than IllegalArgumentException.
                val pageId = bundle.get("pageId") as Page.Id?
                if (pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                } else {
                    return HomeFragmentArgs(pageId)
                }
            }
        }
    }
}
