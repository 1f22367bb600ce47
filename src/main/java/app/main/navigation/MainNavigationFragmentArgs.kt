/*
 * Rebuilds the main navigation screen's arguments from a Bundle, reading pageId as a required key
 * and userId, messageId and channelId as optional keys. Each key is read only after its type is
 * confirmed to be Parcelable or Serializable. Any failed check ends parsing with null rather than
 * a partial object, so callers get either a full MainNavigationFragmentArgs or nothing.
 */
package app.main.navigation

import android.os.Bundle
import android.os.Parcelable
import app.bundles.Objects
import app.checks.Preconditions
import androidx.navigation.NavArgs
import com.braze.j2_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

/**
 * Holds the navigation arguments; pageId is required, and the other three stay null when their
 * keys are absent from the bundle.
 */
data class MainNavigationFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id?,
    val messageId: Message.Id?,
    val channelId: ChannelId?,
) : NavArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method on the class itself, so Java callers can
         * reach it without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainNavigationFragmentArgs? {
            val __pageId: Page.Id?
            if (Objects.contains(bundle, MainNavigationFragmentArgs::class.java, "pageId")) {
                // Page.Id's type is fixed, so this check gives the same outcome on every call; it
                // only guards the raw get-and-cast below.
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // A key that is present but holds null is treated as a failure for this
                    // required argument, so parsing stops with null.
                    __pageId = bundle.get("pageId") as Page.Id?
                    if (__pageId == null) {
                        Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.")
                        return null
                    }
                } else {
                    j2_2.a(
                        Page.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            } else {
                Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue")
                return null
            }
            // Optional arguments start at null; an absent userId key leaves it null, and unlike
            // pageId a stored null value is accepted as is.
            var __userId: User.Id? = null
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(User.Id::class.java)
                ) {
                    __userId = bundle.get("userId") as User.Id?
                } else {
                    j2_2.a(
                        User.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            var __messageId: Message.Id? = null
            if (bundle.containsKey("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Message.Id::class.java)
                ) {
                    __messageId = bundle.get("messageId") as Message.Id?
                } else {
                    j2_2.a(
                        Message.Id::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            var __channelId: ChannelId? = null
            if (bundle.containsKey("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java)
                ) {
                    __channelId = bundle.get("channelId") as ChannelId?
                } else {
                    j2_2.a(
                        ChannelId::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
            }
            return MainNavigationFragmentArgs(__pageId, __userId, __messageId, __channelId)
        }
    }
}
