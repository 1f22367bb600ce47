/*
 * Carries the live-chat screen's navigation arguments and converts them to and from a Bundle under
 * the keys pageId and userId. fromBundle requires pageId and treats userId as optional, defaulting
 * it to null; toBundle writes both keys back. Both directions must use the same key strings, or a
 * round trip loses values.
 */
package com.evrilin.ui.livechat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

data class LiveChatFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveChatFragmentArgs {
            // Sets the bundle's class loader so that parcelled id types from this app's classes
            // can be unmarshalled when they are read.
            bundle.classLoader = LiveChatFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pageId")) {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            // The check depends only on Page.Id's class, so it has the same outcome on every call;
            // if Page.Id implements neither interface, every call throws.
            val pageId = if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                bundle["pageId"] as Page.Id?
            } else {
                throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (pageId == null) {
                throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            }
            // A missing userId key yields null, and so does a key that is present with a null
            // value.
            val userId = if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    bundle["userId"] as User.Id?
                } else {
                    throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return LiveChatFragmentArgs(pageId, userId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null userId is still written as a key with a null value, which fromBundle reads back
        // as null. If User.Id implements neither interface, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putSerializable("userId", this.userId as Serializable?)
        }
        return result
    }
}
