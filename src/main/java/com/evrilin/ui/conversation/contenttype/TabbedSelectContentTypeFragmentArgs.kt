/*
 * Carries the page id and user id for the tabbed picker and converts them to and from a Bundle
 * under the keys pageId and userId. toBundle stores each id as Parcelable if its class implements
 * Parcelable, otherwise as Serializable, and throws if it implements neither. fromBundle checks in
 * order that each key is present, that the id type is storable and that the stored value is
 * non-null, then rebuilds the args. The navArgs delegate reads arguments through fromBundle, and
 * the fragment's invoke writes them through toBundle.
 */
package com.evrilin.ui.conversation.contenttype

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class TabbedSelectContentTypeFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id,
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The check is on the declared class, so Parcelable wins when a type implements both;
        // fromBundle reads either kind back through the untyped get.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            bundle.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            bundle.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            bundle.putParcelable("userId", this.userId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            bundle.putSerializable("userId", this.userId as Serializable)
        } else {
            throw UnsupportedOperationException(
                User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TabbedSelectContentTypeFragmentArgs {
            // Setting the class loader lets the bundle rebuild app classes such as the id types
            // when it was restored from a parcel.
            bundle.setClassLoader(TabbedSelectContentTypeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("pageId")) {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) &&
                !Serializable::class.java.isAssignableFrom(Page.Id::class.java)
            ) {
                throw UnsupportedOperationException(
                    Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A value of another type under this key fails the cast with ClassCastException, not
            // with the null message below.
            val pageId = bundle.get("pageId") as Page.Id?
                ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("userId")) {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) &&
                !Serializable::class.java.isAssignableFrom(User.Id::class.java)
            ) {
                throw UnsupportedOperationException(
                    User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Same sequence as for pageId, so a missing pageId is reported before any problem with
            // userId.
            val userId = bundle.get("userId") as User.Id?
                ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            return TabbedSelectContentTypeFragmentArgs(pageId, userId)
        }
    }
}
