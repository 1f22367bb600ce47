/*
 * Holds the setup guide's argument and converts it to and from a Bundle under the key "pageId".
 * toBundle writes the id the same way the navigation action does. fromBundle is the path by which
 * the navArgs delegate reads it back, so both must keep the same key and type checks.
 */
package com.evrilin.ui.conversation.contenttype.otn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class HowToSetUpOtnFragmentArgs(
    val pageId: Page.Id
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(Page.Id::class.java) -> result.putParcelable(
                "pageId",
                this.pageId as Parcelable
            )
            Serializable::class.java.isAssignableFrom(Page.Id::class.java) -> result.putSerializable(
                "pageId",
                this.pageId as Serializable
            )
            else -> throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HowToSetUpOtnFragmentArgs {
            // Setting the class loader lets a Parcelable or Serializable Page.Id be rebuilt from
            // this app's classes when the bundle is unparceled.
            bundle.classLoader = HowToSetUpOtnFragmentArgs::class.java.classLoader
            val __pageId: Page.Id?
            if (bundle.containsKey("pageId")) {

                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) || Serializable::class.java.isAssignableFrom(
                        Page.Id::class.java
                    )
                ) {
                    __pageId = bundle.get("pageId") as Page.Id?
                } else {
                    throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected as strictly as a missing key. Both cases
                // throw IllegalArgumentException instead of returning args.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            return HowToSetUpOtnFragmentArgs(__pageId)
        }
    }
}
