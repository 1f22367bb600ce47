/*
 * Carries the live chat screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes pageId, userId and destination under fixed string keys, and fromBundle reads the
 * same keys back, so the key strings in both methods must stay in step. For each value, a runtime
 * isAssignableFrom check picks putParcelable or putSerializable. pageId is required and non-null,
 * userId falls back to null, and destination falls back to LIVE_CHAT.
 */
package com.evrilin.ui.livechat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.NavDestination.LIVE_CHAT
import java.io.Serializable

data class LiveChatNavigationFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id? = null,
    val destination: NavDestination = LIVE_CHAT
) : NavArgs {
    /**
     * The cast warning is suppressed because each cast sits behind a runtime isAssignableFrom
     * check, so only a branch whose cast matches the type's interface runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // pageId has no fallback: if Page.Id implements neither interface, toBundle throws rather
        // than leaving out a required value.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // userId may be null, so it is cast to a nullable type. If User.Id implements neither
        // interface, the key is not written at all, and fromBundle then reads userId as null.
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putSerializable("userId", this.userId as Serializable?)
        }
        // If NavDestination implements neither interface, the key is skipped, and fromBundle then
        // reads the default LIVE_CHAT.
        if (Parcelable::class.java.isAssignableFrom(NavDestination::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavDestination::class.java)) {
            result.putSerializable("destination", this.destination as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveChatNavigationFragmentArgs {
            val __page_id: Page.Id?
            val __user_id: User.Id?
            val __destination: NavDestination?
            bundle.classLoader = LiveChatNavigationFragmentArgs::class.java.classLoader
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) || Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // The untyped bundle get returns Any?, so a value of another type stored under
                    // this key fails here with a ClassCastException.
                    __page_id = bundle["pageId"] as Page.Id?
                    if (__page_id == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
            // A userId key that is absent and one that is present but holds null both give null.
            if (!bundle.containsKey("userId")) {
                __user_id = null
            } else if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) || Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                __user_id = bundle["userId"] as User.Id?
            } else {
                throw UnsupportedOperationException(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike userId, destination separates two cases: an absent key gives LIVE_CHAT, while
            // a key that is present but null throws.
            if (!bundle.containsKey("destination")) {
                __destination = LIVE_CHAT
            } else if (Parcelable::class.java.isAssignableFrom(NavDestination::class.java) || Serializable::class.java.isAssignableFrom(NavDestination::class.java)) {
                __destination = bundle["destination"] as NavDestination?
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(NavDestination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return LiveChatNavigationFragmentArgs(
                __page_id,
                __user_id,
                __destination
            )
        }
    }
}
