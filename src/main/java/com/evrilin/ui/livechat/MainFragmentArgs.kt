/*
 * Holds the arguments for one navigation destination and converts them to and from a Bundle and a
 * SavedStateHandle. The writers, toBundle and toSavedStateHandle, store each property under a
 * fixed string key; the readers, fromBundle and fromSavedStateHandle, look up the same keys and
 * rebuild an instance. The write and read sides must use identical keys: fromPushType, for
 * example, travels as "from_push_type", not under its property name. Every property has a default,
 * so a missing key gives null, "" or false. Object-typed properties pass a runtime check for
 * Parcelable or Serializable before they are written or read.
 */
package com.evrilin.ui.livechat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.push.domain.PushMessageType
import java.io.Serializable

/**
 * Every parameter has a default, so callers may pass only the arguments they need. The readers
 * call this constructor positionally, so reordering these parameters means updating both return
 * statements in the companion object.
 */
data class MainFragmentArgs(
    val pageId: Page.Id? = null,
    val userId: User.Id? = null,
    val messageId: Message.Id? = null,
    val cmnt: String = "",
    val fromPushType: PushMessageType? = null,
    val fromInAppPush: Boolean = false,
    val snackbarMsg: TextValue? = null,
    val destination: NavDestination? = null,
    val channelId: ChannelId? = null,
) : NavArgs {

    /**
     * Writes all nine properties into a new Bundle, one key per property. The object-typed
     * properties go through a class check first, while cmnt and fromInAppPush are written
     * directly.
     */
    @Suppress("CyclomaticComplexMethod", "DEPRECATION")
    fun toBundle(): Bundle {
        // A new Bundle is made on each call, so callers can change the result without affecting
        // this instance.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored with
        // putParcelable. If Page.Id implements neither, no "pageId" key is written. fromBundle
        // then sees the key as absent and gives null, and the value is lost without an error.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            // The nullable cast keeps a null pageId as a null entry. A null pageId therefore still
            // creates the "pageId" key, and fromBundle finds the key and reads back null.
            result.putParcelable("pageId", this.pageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable?)
        }
        // userId follows the same Parcelable-first rule, under the key "userId".
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putParcelable("userId", this.userId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
            result.putSerializable("userId", this.userId as Serializable?)
        }
        // messageId follows the same Parcelable-first rule, under the key "messageId".
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.putParcelable("messageId", this.messageId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
            result.putSerializable("messageId", this.messageId as Serializable?)
        }
        // cmnt is always written, including its default "". This means fromBundle always finds the
        // key for a Bundle built here.
        result.putString("cmnt", this.cmnt)
        // The key here is "from_push_type", in snake case, unlike the property name. fromBundle
        // and fromSavedStateHandle read this exact string.
        if (Parcelable::class.java.isAssignableFrom(PushMessageType::class.java)) {
            result.putParcelable("from_push_type", this.fromPushType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PushMessageType::class.java)) {
            result.putSerializable("from_push_type", this.fromPushType as Serializable?)
        }
        // Stored as a primitive boolean, so this key is always present with true or false.
        result.putBoolean("from_in_app_push", this.fromInAppPush)
        // snackbarMsg is stored under "snackbar_msg". If TextValue is neither Parcelable nor
        // Serializable, nothing is written for it.
        if (Parcelable::class.java.isAssignableFrom(TextValue::class.java)) {
            result.putParcelable("snackbar_msg", this.snackbarMsg as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
            result.putSerializable("snackbar_msg", this.snackbarMsg as Serializable?)
        }
        // destination follows the same Parcelable-first rule, under the key "destination".
        if (Parcelable::class.java.isAssignableFrom(NavDestination::class.java)) {
            result.putParcelable("destination", this.destination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NavDestination::class.java)) {
            result.putSerializable("destination", this.destination as Serializable?)
        }
        // channelId is the last key, "channelId"; its position here does not matter because Bundle
        // lookup is by key.
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putParcelable("channelId", this.channelId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result.putSerializable("channelId", this.channelId as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle but fills a SavedStateHandle through its indexed set operator. The keys and
     * the Parcelable-then-Serializable choice are the same, so fromSavedStateHandle can read the
     * result back.
     */
    @Suppress("CyclomaticComplexMethod", "DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        // Each call builds a new handle that holds only the keys written below.
        val result = SavedStateHandle()
        // The branch only picks which cast to apply. Both paths store the same object, and a type
        // that implements neither interface leaves "pageId" unset.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result["pageId"] = this.pageId as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result["pageId"] = this.pageId as Serializable?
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
        // cmnt is always set, so fromSavedStateHandle never needs its "" fallback for a handle
        // built here.
        result["cmnt"] = this.cmnt
        if (Parcelable::class.java.isAssignableFrom(PushMessageType::class.java)) {
            result["from_push_type"] = this.fromPushType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(PushMessageType::class.java)) {
            result["from_push_type"] = this.fromPushType as Serializable?
        }
        // The Boolean is stored boxed. fromSavedStateHandle reads it as Boolean? and rejects a
        // stored null.
        result["from_in_app_push"] = this.fromInAppPush
        // The same check applies to TextValue under "snackbar_msg"; a null snackbarMsg still
        // creates the key with a null value.
        if (Parcelable::class.java.isAssignableFrom(TextValue::class.java)) {
            result["snackbar_msg"] = this.snackbarMsg as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
            result["snackbar_msg"] = this.snackbarMsg as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(NavDestination::class.java)) {
            result["destination"] = this.destination as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(NavDestination::class.java)) {
            result["destination"] = this.destination as Serializable?
        }
        // channelId is written last under "channelId", matching the key that fromSavedStateHandle
        // checks.
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result["channelId"] = this.channelId as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
            result["channelId"] = this.channelId as Serializable?
        }
        return result
    }

    companion object {
        /**
         * Rebuilds an instance from a Bundle key by key. An absent key gives the constructor
         * default, and a present key is type-checked and cast.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "DEPRECATION")
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // The Bundle needs this class loader to unmarshal the app's own Parcelable and
            // Serializable classes. Without it, reading these custom types out of a parcelled
            // Bundle can fail.
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            // For each object-typed key, the outcome is: absent key gives null; key present and
            // type Parcelable or Serializable gives a cast of the stored value; key present and
            // type neither throws UnsupportedOperationException.
            val __pageId: com.evrilin.domain.entity.Page.Id?
            if (bundle.containsKey("pageId")) {
                // Enums are Serializable on the JVM, so the "or must be an Enum" case in the
                // message is already covered by this check.
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // A present key holding an object of another class fails this cast with
                    // ClassCastException. A stored null passes and yields null.
                    __pageId = bundle.get("pageId") as com.evrilin.domain.entity.Page.Id?
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pageId = null
            }
            val __userId: com.evrilin.domain.entity.User.Id?
            if (bundle.containsKey("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    __userId = bundle.get("userId") as com.evrilin.domain.entity.User.Id?
                } else {
                    throw UnsupportedOperationException(User.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userId = null
            }
            val __messageId: com.evrilin.domain.entity.Message.Id?
            if (bundle.containsKey("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    __messageId = bundle.get("messageId") as com.evrilin.domain.entity.Message.Id?
                } else {
                    throw UnsupportedOperationException(Message.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __messageId = null
            }
            // cmnt is non-null, so a null under its key must be rejected rather than replaced by
            // the default.
            val __cmnt: String
            if (bundle.containsKey("cmnt")) {
                // getString returns null both for a stored null and for a value that is not a
                // String. For example, putInt("cmnt", 5) followed by this call throws
                // IllegalArgumentException instead of producing "5".
                __cmnt = bundle.getString("cmnt") ?: throw IllegalArgumentException("Argument \"cmnt\" is marked as non-null but was passed a null value.")
            } else {
                // An absent key gives "", the same as the constructor default.
                __cmnt = ""
            }
            val __fromPushType: PushMessageType?
            if (bundle.containsKey("from_push_type")) {
                if (Parcelable::class.java.isAssignableFrom(PushMessageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PushMessageType::class.java)) {
                    // "from_push_type" has to match the key that toBundle writes; a mismatch would
                    // always read null.
                    __fromPushType = bundle.get("from_push_type") as PushMessageType?
                } else {
                    throw UnsupportedOperationException(PushMessageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fromPushType = null
            }
            // A Boolean has no null, so the missing-key case falls back to false.
            val __fromInAppPush: Boolean
            if (bundle.containsKey("from_in_app_push")) {
                // getBoolean returns false when the stored value is null or not a Boolean. A
                // Bundle holding null under "from_in_app_push" therefore yields false here, while
                // fromSavedStateHandle throws for the same input.
                __fromInAppPush = bundle.getBoolean("from_in_app_push")
            } else {
                __fromInAppPush = false
            }
            val __snackbarMsg: TextValue?
            if (bundle.containsKey("snackbar_msg")) {
                if (Parcelable::class.java.isAssignableFrom(TextValue::class.java) ||
                        Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
                    // The same present, check, cast sequence applies to "snackbar_msg".
                    __snackbarMsg = bundle.get("snackbar_msg") as TextValue?
                } else {
                    throw UnsupportedOperationException(TextValue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __snackbarMsg = null
            }
            val __destination: NavDestination?
            if (bundle.containsKey("destination")) {
                if (Parcelable::class.java.isAssignableFrom(NavDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavDestination::class.java)) {
                    // destination is read like the other object keys; a stored null gives a null
                    // destination.
                    __destination = bundle.get("destination") as NavDestination?
                } else {
                    throw UnsupportedOperationException(NavDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __destination = null
            }
            val __channelId: com.evrilin.domain.entity.ChannelId?
            if (bundle.containsKey("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    // channelId is the last object key; the same cast rules apply.
                    __channelId = bundle.get("channelId") as com.evrilin.domain.entity.ChannelId?
                } else {
                    throw UnsupportedOperationException(ChannelId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __channelId = null
            }
            // The arguments are passed in constructor order. Swapping two arguments of compatible
            // type would compile but assign values to the wrong properties.
            return MainFragmentArgs(__pageId, __userId, __messageId, __cmnt, __fromPushType,
                    __fromInAppPush, __snackbarMsg, __destination, __channelId)
        }

        /**
         * Reads the same nine keys as fromBundle, but from a SavedStateHandle. No class loader
         * step is needed because the handle holds objects directly.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MainFragmentArgs {
            // Each object-typed key follows the fromBundle rules: absent gives null, present with
            // a Parcelable or Serializable type gives the stored value, and present with neither
            // throws.
            val __pageId : com.evrilin.domain.entity.Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // get is generic and the type is given explicitly. The handle performs no type
                    // check of its own on the stored object.
                    __pageId = savedStateHandle.get<com.evrilin.domain.entity.Page.Id?>("pageId")
                } else {
                    throw UnsupportedOperationException(Page.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pageId = null
            }
            val __userId : com.evrilin.domain.entity.User.Id?
            if (savedStateHandle.contains("userId")) {
                if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
                    __userId = savedStateHandle.get<com.evrilin.domain.entity.User.Id?>("userId")
                } else {
                    throw UnsupportedOperationException(User.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userId = null
            }
            val __messageId : com.evrilin.domain.entity.Message.Id?
            if (savedStateHandle.contains("messageId")) {
                if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
                    __messageId = savedStateHandle.get<com.evrilin.domain.entity.Message.Id?>("messageId")
                } else {
                    throw UnsupportedOperationException(Message.Id::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __messageId = null
            }
            // Declared nullable so the stored value can be tested. After the throw below, it is
            // passed to the non-null constructor parameter.
            val __cmnt : String?
            if (savedStateHandle.contains("cmnt")) {
                // The type is inferred from the nullable declaration; a stored null reaches the
                // check on the next line.
                __cmnt = savedStateHandle["cmnt"]
                if (__cmnt == null) {
                    throw IllegalArgumentException("Argument \"cmnt\" is marked as non-null but was passed a null value")
                }
            } else {
                // An absent key gives "", matching the constructor default and the fromBundle
                // fallback.
                __cmnt = ""
            }
            val __fromPushType : PushMessageType?
            if (savedStateHandle.contains("from_push_type")) {
                if (Parcelable::class.java.isAssignableFrom(PushMessageType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PushMessageType::class.java)) {
                    __fromPushType = savedStateHandle.get<PushMessageType?>("from_push_type")
                } else {
                    throw UnsupportedOperationException(PushMessageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fromPushType = null
            }
            // Read as nullable because the handle stores boxed values, so a null can appear under
            // this key.
            val __fromInAppPush : Boolean?
            if (savedStateHandle.contains("from_in_app_push")) {
                __fromInAppPush = savedStateHandle["from_in_app_push"]
                // Unlike fromBundle, where a null boolean becomes false, a null here throws. For
                // example, a handle with "from_in_app_push" set to null fails at this point.
                if (__fromInAppPush == null) {
                    throw IllegalArgumentException("Argument \"from_in_app_push\" of type boolean does not support null values")
                }
            } else {
                // An absent key gives false, the same default as the constructor.
                __fromInAppPush = false
            }
            val __snackbarMsg : TextValue?
            if (savedStateHandle.contains("snackbar_msg")) {
                if (Parcelable::class.java.isAssignableFrom(TextValue::class.java) ||
                        Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
                    // A null under "snackbar_msg" is kept as a null snackbarMsg.
                    __snackbarMsg = savedStateHandle.get<TextValue?>("snackbar_msg")
                } else {
                    throw UnsupportedOperationException(TextValue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __snackbarMsg = null
            }
            val __destination : NavDestination?
            if (savedStateHandle.contains("destination")) {
                if (Parcelable::class.java.isAssignableFrom(NavDestination::class.java) ||
                        Serializable::class.java.isAssignableFrom(NavDestination::class.java)) {
                    // "destination" is read under the same key that toSavedStateHandle writes.
                    __destination = savedStateHandle.get<NavDestination?>("destination")
                } else {
                    throw UnsupportedOperationException(NavDestination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __destination = null
            }
            val __channelId : com.evrilin.domain.entity.ChannelId?
            if (savedStateHandle.contains("channelId")) {
                if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
                        Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
                    // channelId is the last key read; its absence gives null.
                    __channelId = savedStateHandle.get<com.evrilin.domain.entity.ChannelId?>("channelId")
                } else {
                    throw UnsupportedOperationException(ChannelId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __channelId = null
            }
            // The positional order matches the constructor and the fromBundle return, so both
            // readers give equal instances for the same stored values.
            return MainFragmentArgs(__pageId, __userId, __messageId, __cmnt, __fromPushType,
                    __fromInAppPush, __snackbarMsg, __destination, __channelId)
        }
    }
}
