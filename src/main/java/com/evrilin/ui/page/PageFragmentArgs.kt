/*
 * Holds the navigation arguments of a page screen, a required Page.Id plus optional user, message
 * and channel ids, and moves them in and out of a Bundle or a SavedStateHandle under the keys
 * pageId, userId, messageId and channelId. Each writer picks putParcelable or putSerializable by
 * checking the declared id class, not the value, and the matching reader uses the same keys, so
 * toBundle pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. Both
 * readers require pageId and throw IllegalArgumentException when it is absent or null, while an
 * absent optional key yields null.
 */
package com.evrilin.ui.page

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * pageId has no default and is the only argument the readers require; the three nullable ids
 * default to null so callers can pass just a page.
 */
data class PageFragmentArgs(
    val pageId: Page.Id,
    val userId: User.Id? = null,
    val messageId: Message.Id? = null,
    val channelId: ChannelId? = null,
) :
    NavArgs {
    /**
     * Builds a new Bundle on each call; every branch tests the declared class, so for a given
     * build each key always takes the same path.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // If Page.Id implements neither Parcelable nor Serializable, the call throws before any
        // key is written, because fromBundle would reject a Bundle without pageId anyway.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Unlike pageId, an optional id whose class implements neither interface is skipped
        // without error, so its key is absent and fromBundle returns null for it.
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            // The cast to Parcelable? lets a null userId through, and the key is still put with a
            // null value, so fromBundle finds the key and reads back null.
            result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putSerializable("userId", this.userId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.putParcelable("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.putSerializable("messageId", this.messageId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putParcelable("channelId", this.channelId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putSerializable("channelId", this.channelId as Serializable?)
        }
        return result
    }

    /**
     * Applies the same key names and the same Parcelable-then-Serializable choice as toBundle, but
     * stores into a new SavedStateHandle, which is the form fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result["pageId"] = this.pageId as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result["pageId"] = this.pageId as Serializable
        } else {
            throw UnsupportedOperationException(
                Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result["userId"] = this.userId as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result["userId"] = this.userId as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result["messageId"] = this.messageId as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result["messageId"] = this.messageId as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result["channelId"] = this.channelId as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result["channelId"] = this.channelId as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageFragmentArgs {
            // Sets the class loader before any read, so Parcelable id values of app classes can be
            // unparceled; reading first could fail with the default loader.
            bundle.setClassLoader(PageFragmentArgs::class.java.classLoader)
            // A missing pageId key ends in the IllegalArgumentException of the final else; a
            // present key still goes through the type and null checks below.
            val keyExists = bundle.containsKey("pageId")
            val pageId: Page.Id?
            if (keyExists) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // The value is cast to Page.Id?, so a value of another type under this key
                    // fails with ClassCastException, and a stored null reaches the null check.
                    pageId = bundle["pageId"] as Page.Id?
                    if (pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            // Each optional id follows one rule: an absent key gives null, a present key is cast
            // as stored and may be null, and a class implementing neither interface throws
            // UnsupportedOperationException, whereas toBundle would simply have left that key out.
            val userId: User.Id?
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(User.Id::class.java)
                ) {
                    userId = bundle["userId"] as User.Id?
                } else {
                    throw UnsupportedOperationException(
                        User.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                userId = null
            }
            val messageId: Message.Id?
            if (bundle.containsKey("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Message.Id::class.java)
                ) {
                    messageId = bundle["messageId"] as Message.Id?
                } else {
                    throw UnsupportedOperationException(
                        Message.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                messageId = null
            }
            val channelId: ChannelId?
            if (bundle.containsKey("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java)
                ) {
                    channelId = bundle["channelId"] as ChannelId?
                } else {
                    throw UnsupportedOperationException(
                        ChannelId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                channelId = null
            }
            // Arguments are passed in declaration order; pageId is non-null here because every
            // path that would leave it null has already thrown, so the smart cast applies.
            return PageFragmentArgs(pageId, userId, messageId, channelId)
        }

        /**
         * Mirrors fromBundle over a SavedStateHandle with the same keys and the same exceptions;
         * there is no class loader step here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PageFragmentArgs {
            val pageId: Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Page.Id::class.java)
                ) {
                    // The get is generic and takes its type from the Page.Id? variable, so the
                    // handle returns whatever is stored under the key without a separate cast
                    // here.
                    pageId = savedStateHandle["pageId"]
                    if (pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            // contains checks the key, not the value, so a key stored with null yields a null
            // userId through the read rather than through the absent-key default; both paths end
            // as null.
            val userId: User.Id?
            if (savedStateHandle.contains("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(User.Id::class.java)
                ) {
                    userId = savedStateHandle["userId"]
                } else {
                    throw UnsupportedOperationException(
                        User.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                userId = null
            }
            val messageId: Message.Id?
            if (savedStateHandle.contains("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                    Serializable::class.java.isAssignableFrom(Message.Id::class.java)
                ) {
                    messageId = savedStateHandle["messageId"]
                } else {
                    throw UnsupportedOperationException(
                        Message.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                messageId = null
            }
            val channelId: ChannelId?
            if (savedStateHandle.contains("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java)
                ) {
                    channelId = savedStateHandle["channelId"]
                } else {
                    throw UnsupportedOperationException(
                        ChannelId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                channelId = null
            }
            return PageFragmentArgs(pageId, userId, messageId, channelId)
        }
    }
}
