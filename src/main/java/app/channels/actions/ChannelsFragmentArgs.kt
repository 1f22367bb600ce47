/*
 * Holds the two required navigation arguments, a page id and a user id, and rebuilds them from a
 * Bundle. fromBundle handles each key in turn: the key must be present, its id class must be
 * Parcelable or Serializable, and its stored value must be non-null, or it throws. Only when both
 * keys pass is the data class built.
 */
package app.channels.actions

import android.os.Bundle
import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable
import androidx.navigation.NavArgs

data class ChannelsFragmentArgs(

    val pageId: Page.Id,

    val userId: User.Id

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelsFragmentArgs {
            // Setting the bundle's class loader lets Android find the app's own id classes when
            // the bundle is unparceled.
            bundle.classLoader = ChannelsFragmentArgs::class.java.classLoader
            require(bundle.containsKey("pageId")) { "Required argument \"pageId\" is missing and does not have an android:defaultValue" }
            // This tests the id class itself, not the stored value, so it throws for any bundle if
            // Page.Id is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                    Page.Id::class.java
                )
            ) {
                throw UnsupportedOperationException("${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value throws IllegalArgumentException, and a value of
            // another type throws ClassCastException.
            val pageId = bundle["pageId"] as Page.Id? ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            require(bundle.containsKey("userId")) { "Required argument \"userId\" is missing and does not have an android:defaultValue" }
            if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                    User.Id::class.java
                )
            ) {
                throw UnsupportedOperationException("${User.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val userId = bundle["userId"] as User.Id? ?: throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
            return ChannelsFragmentArgs(pageId, userId)
        }
    }
}
