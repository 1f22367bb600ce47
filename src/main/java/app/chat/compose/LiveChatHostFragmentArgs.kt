/*
 * Holds the navigation arguments for the live chat host screen: a required page id and optional
 * user, message and channel ids. fromBundle reads them from a Bundle and returns null when the
 * page id is missing or null, or when an id type is neither Parcelable nor Serializable. It leaves
 * an optional id null when its key is absent. equals, hashCode and toString compare, hash and
 * print all four fields, treating a null optional id as a value of its own.
 */
package app.chat.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.lambdas.HashUtils
import app.validation.Preconditions
import com.braze.j2_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Instances are immutable: all four values are set once in init and never change.
 */
class LiveChatHostFragmentArgs(pageId: Page.Id, userId: User.Id?, messageId: Message.Id?, channelId: ChannelId?) : NavArgs {
    val pageId: Page.Id
    val userId: User.Id?
    val messageId: Message.Id?
    val channelId: ChannelId?

    init {
        this.pageId = pageId
        this.userId = userId
        this.messageId = messageId
        this.channelId = channelId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveChatHostFragmentArgs? {
            // pageId has no default value, so without it the arguments are unusable; if
            // Preconditions.fail returns, the result is null.
            if (!HashUtils.hasArgument(bundle, LiveChatHostFragmentArgs::class.java, "pageId")) {
                Preconditions.fail("Required argument \"pageId\" is missing and does not have an android:defaultValue")
                return null
            }
            // The type check runs before the value is read, because a Bundle can only carry a
            // custom object that is Parcelable or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                j2_2.a(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                return null
            }
            // A key that is present but mapped to null is rejected in the same way as a missing
            // key.
            val pageId = bundle["pageId"] as Page.Id? ?: run {
                Preconditions.fail("Argument \"pageId\" is marked as non-null but was passed a null value.")
                return null
            }
            var userId: User.Id? = null
            // For the optional ids, an absent key and a key mapped to null both leave the field
            // null.
            if (bundle.containsKey("userId")) {
                if (!Parcelable::class.java.isAssignableFrom(User.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        User.Id::class.java
                    )
                ) {
                    j2_2.a(User.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                userId = bundle["userId"] as User.Id?
            }
            var messageId: Message.Id? = null
            if (bundle.containsKey("messageId")) {
                if (!Parcelable::class.java.isAssignableFrom(Message.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                        Message.Id::class.java
                    )
                ) {
                    j2_2.a(Message.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                messageId = bundle["messageId"] as Message.Id?
            }
            var channelId: ChannelId? = null
            if (bundle.containsKey("channelId")) {
                if (!Parcelable::class.java.isAssignableFrom(ChannelId::class.java) && !Serializable::class.java.isAssignableFrom(
                        ChannelId::class.java
                    )
                ) {
                    j2_2.a(ChannelId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    return null
                }
                channelId = bundle["channelId"] as ChannelId?
            }
            return LiveChatHostFragmentArgs(pageId, userId, messageId, channelId)
        }
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        if (`object` !is LiveChatHostFragmentArgs) {
            return false
        }
        val that = `object`
        if (pageId != that.pageId) {
            return false
        }
        // Example: two null userId values count as equal here, while a null userId against a set
        // one returns false.
        if (if (userId != null) userId != that.userId else that.userId != null) {
            return false
        }
        if (if (messageId != null) messageId != that.messageId else that.messageId != null) {
            return false
        }
        return if (channelId != null) channelId == that.channelId else that.channelId == null
    }

    /**
     * Combines the fields with the usual 31 multiplier, so objects that are equal under equals get
     * the same hash; a null id adds 0. Example: with all three optional ids null, the result is
     * 29791 times the pageId hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + if (userId != null) userId.hashCode() else 0
        result = 31 * result + if (messageId != null) messageId.hashCode() else 0
        result = 31 * result + if (channelId != null) channelId.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "LiveChatHostFragmentArgs(" +
                "pageId=" + pageId +
                ", userId=" + userId +
                ", messageId=" + messageId +
                ", channelId=" + channelId +
                ")"
    }
}
