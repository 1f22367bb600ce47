/*
 * Carries the three navigation arguments of the conversation quick actions dialog and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "manager", "channelId" and
 * "showReengageBanner". The write methods choose Parcelable or Serializable storage by checking at
 * runtime which interface each entity class implements, and the read methods cast the stored value
 * back to the entity type. channelId is required: reading throws IllegalArgumentException when its
 * key is absent or its value is null. A missing manager falls back to null and a missing
 * showReengageBanner to false. Both directions use the same keys, so toBundle output can be read
 * back by fromBundle, and likewise for the SavedStateHandle pair.
 */
package com.evrilin.ui.conversation.quickactions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import java.io.Serializable

/**
 * The default values here match the fallbacks the read methods use when a key is missing, so a
 * reconstructed instance equals one built with defaults.
 */
data class ConversationQuickActionsDialogFragmentArgs(
    val channelId: ChannelId,
    val manager: AssignedManagerBo? = null,
    val showReengageBanner: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the value, so a null manager is still written under
        // "manager" as a null entry. If AssignedManagerBo implemented neither interface, the key
        // would be left out without an exception, unlike channelId.
        if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            result.putParcelable("manager", this.manager as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            result.putSerializable("manager", this.manager as Serializable?)
        }
        // channelId must always be storable, so the else branch throws
        // UnsupportedOperationException rather than dropping the required argument.
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putParcelable("channelId", this.channelId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putSerializable("channelId", this.channelId as Serializable)
        } else {
            throw UnsupportedOperationException(ChannelId::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This key is always written, even when it holds the default false.
        result.putBoolean("showReengageBanner", this.showReengageBanner)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // This uses the same keys and type checks as toBundle, so fromSavedStateHandle reads back
        // exactly what this method stores.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            result.set("manager", this.manager as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            result.set("manager", this.manager as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.set("channelId", this.channelId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.set("channelId", this.channelId as Serializable)
        } else {
            throw UnsupportedOperationException(ChannelId::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("showReengageBanner", this.showReengageBanner)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationQuickActionsDialogFragmentArgs {
            // The class loader is set before any get so the Bundle can unparcel app-defined
            // classes such as the entity types.
            bundle.classLoader = ConversationQuickActionsDialogFragmentArgs::class.java.classLoader
            val __manager : AssignedManagerBo?
            if (bundle.containsKey("manager")) {
                if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
                    __manager = bundle.get("manager") as AssignedManagerBo?
                } else {
                    throw UnsupportedOperationException(AssignedManagerBo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __manager = null
            }
            // Key presence is checked before the value, so a missing key and a stored null produce
            // two different error messages.
            if (!bundle.containsKey("channelId")) {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            val __channelId : ChannelId?
            if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                __channelId = bundle.get("channelId") as ChannelId?
            } else {
                throw UnsupportedOperationException(ChannelId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast accepts null, so this explicit check is what enforces the non-null
            // channelId the constructor needs.
            if (__channelId == null) {
                throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
            }
            val __showReengageBanner : Boolean
            if (bundle.containsKey("showReengageBanner")) {
                // getBoolean would also return false for a missing key, but the containsKey branch
                // states the default explicitly.
                __showReengageBanner = bundle.getBoolean("showReengageBanner")
            } else {
                __showReengageBanner = false
            }
            return ConversationQuickActionsDialogFragmentArgs(__channelId, __manager, __showReengageBanner)
        }

        /**
         * This follows the same order of checks as fromBundle, but reads typed values through
         * SavedStateHandle.get instead of casting raw Bundle entries.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConversationQuickActionsDialogFragmentArgs {
            val __manager : AssignedManagerBo?
            if (savedStateHandle.contains("manager")) {
                if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
                    __manager = savedStateHandle.get<AssignedManagerBo?>("manager")
                } else {
                    throw UnsupportedOperationException(AssignedManagerBo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __manager = null
            }
            if (!savedStateHandle.contains("channelId")) {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            val __channelId : ChannelId?
            if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                __channelId = savedStateHandle.get<ChannelId?>("channelId")
            } else {
                throw UnsupportedOperationException(ChannelId::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (__channelId == null) {
                throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value")
            }
            // The type is Boolean? because a SavedStateHandle can hold an explicit null under the
            // key. A handle with showReengageBanner set to null throws, while a handle without the
            // key yields false.
            val __showReengageBanner : Boolean?
            if (savedStateHandle.contains("showReengageBanner")) {
                __showReengageBanner = savedStateHandle["showReengageBanner"]
                if (__showReengageBanner == null) {
                    throw IllegalArgumentException("Argument \"showReengageBanner\" of type boolean does not support null values")
                }
            } else {
                __showReengageBanner = false
            }
            // After the null checks, smart casts let the nullable locals pass as the constructor's
            // non-null parameters.
            return ConversationQuickActionsDialogFragmentArgs(__channelId, __manager,
                    __showReengageBanner)
        }
    }
}
