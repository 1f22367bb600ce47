/*
 * Holds the tag picker's single navigation argument, the page id, and converts it to and from a
 * Bundle under the key "pageId". toBundle stores the id as Parcelable when Page.Id implements it,
 * otherwise as Serializable, and throws if it is neither. fromBundle reverses this and also throws
 * when the key is missing or its value is null.
 */
package com.evrilin.ui.conversation.contenttype.tags

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class SelectMessageTagFragmentArgs(
    val pageId: Page.Id
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Page.Id that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                throw UnsupportedOperationException(
                    Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("pageId", this.pageId as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectMessageTagFragmentArgs {
            // Setting the class loader lets the bundle rebuild the stored Page.Id class when it is
            // read.
            bundle.setClassLoader(SelectMessageTagFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("pageId")) {
                throw IllegalArgumentException(
                    "Required argument \"pageId\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) &&
                !Serializable::class.java.isAssignableFrom(Page.Id::class.java)
            ) {
                throw UnsupportedOperationException(
                    Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // get returns the value in whichever form it was stored; a key that is present but
            // holds null is rejected here.
            val pageId = bundle.get("pageId") as Page.Id?
                ?: throw IllegalArgumentException(
                    "Argument \"pageId\" is marked as non-null but was passed a null value."
                )
            return SelectMessageTagFragmentArgs(pageId)
        }
    }
}
