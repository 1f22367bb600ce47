/*
 * Carries the main screen's nine arguments and moves them to and from a Bundle or a
 * SavedStateHandle. toBundle/fromBundle and toSavedStateHandle/fromSavedStateHandle are mirror
 * pairs that share one set of string keys, so a value written by one is found by the other. If a
 * key is renamed on only one side, its value is silently read back as the default. Typed id and
 * value arguments are stored as Parcelable or as Serializable, depending on which interface their
 * class implements at runtime. Strings and the boolean use plain typed entries, and a missing key
 * falls back to the same default as the constructor.
 */
package com.evrilin.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.io.Serializable

/**
 * Each property's default is what the readers return when its key is absent. cmnt is the only
 * String that cannot be null, and fromInAppPush is the only primitive.
 */
data class MainFragmentArgs(
    val pageId: Page.Id? = null,
    val userId: User.Id? = null,
    val messageId: Message.Id? = null,
    val cmnt: String = "",
    val pushAnalyticsType: String? = null,
    val fromInAppPush: Boolean = false,
    val snackbarMsg: TextValue? = null,
    val destination: MainScreenTab? = null,
    val channelId: ChannelId? = null,
) : NavArgs {
  /**
   * Writes every argument under its key, nulls included, so fromBundle sees each key as present
   * after a round trip. Each typed argument tries Parcelable first and Serializable second. A
   * class that implements neither gets no entry, and fromBundle then restores null for it. The
   * suppression covers casts that Kotlin flags as never succeeding. Each cast runs only inside the
   * branch whose runtime check allowed it.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // isAssignableFrom tests the declared class, not the value, so every instance takes the same
    // branch, null included.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.putParcelable("userId", this.userId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.putSerializable("userId", this.userId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putParcelable("messageId", this.messageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.putSerializable("messageId", this.messageId as Serializable?)
    }
    // cmnt is non-null here, so fromBundle's null check on this key cannot fail for a bundle built
    // by this method.
    result.putString("cmnt", this.cmnt)
    // Some keys are snake_case and others match the property names. Any reader must use these
    // exact strings.
    result.putString("push_analytics_type", this.pushAnalyticsType)
    result.putBoolean("from_in_app_push", this.fromInAppPush)
    if (Parcelable::class.java.isAssignableFrom(TextValue::class.java)) {
      result.putParcelable("snackbar_msg", this.snackbarMsg as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
      result.putSerializable("snackbar_msg", this.snackbarMsg as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(MainScreenTab::class.java)) {
      result.putParcelable("destination", this.destination as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MainScreenTab::class.java)) {
      result.putSerializable("destination", this.destination as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putParcelable("channelId", this.channelId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putSerializable("channelId", this.channelId as Serializable?)
    }
    return result
  }

  /**
   * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, but writes
   * into a fresh SavedStateHandle. Null values are stored as real entries, so
   * fromSavedStateHandle's contains() is true for them.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.set("userId", this.userId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
      result.set("userId", this.userId as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
      result.set("messageId", this.messageId as Serializable?)
    }
    // Like toBundle, this always stores a non-null cmnt, which keeps fromSavedStateHandle's null
    // check from firing on this handle.
    result.set("cmnt", this.cmnt)
    result.set("push_analytics_type", this.pushAnalyticsType)
    result.set("from_in_app_push", this.fromInAppPush)
    if (Parcelable::class.java.isAssignableFrom(TextValue::class.java)) {
      result.set("snackbar_msg", this.snackbarMsg as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
      result.set("snackbar_msg", this.snackbarMsg as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(MainScreenTab::class.java)) {
      result.set("destination", this.destination as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MainScreenTab::class.java)) {
      result.set("destination", this.destination as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as Serializable?)
    }
    return result
  }

  companion object {
    /**
     * Rebuilds the arguments key by key. A missing key gives the constructor default, and a
     * present key is read and cast. The typed checks reject only classes that are neither
     * Parcelable nor Serializable, by throwing UnsupportedOperationException. Because toBundle
     * writes no entry for such a class, that throw can only come from a bundle filled elsewhere.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      // A Bundle unpacks its Parcelable contents with its class loader. Setting this class's
      // loader first lets app-defined Parcelable classes be found when get() unpacks them.
      bundle.classLoader = MainFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // bundle.get returns whatever was stored. A null entry written by toBundle gives null,
          // while a value of another type fails this cast with ClassCastException.
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __pageId = null
      }
      val __userId : User.Id?
      if (bundle.containsKey("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = bundle.get("userId") as User.Id?
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userId = null
      }
      val __messageId : Message.Id?
      if (bundle.containsKey("messageId")) {
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
          __messageId = bundle.get("messageId") as Message.Id?
        } else {
          throw UnsupportedOperationException(Message.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __messageId = null
      }
      val __cmnt : String
      // Worked case: with no cmnt key the result is the empty string, but a cmnt key holding null
      // throws, because the property is non-null.
      if (bundle.containsKey("cmnt")) {
        __cmnt = bundle.getString("cmnt") ?:
            throw IllegalArgumentException("Argument \"cmnt\" is marked as non-null but was passed a null value.")
      } else {
        __cmnt = ""
      }
      val __pushAnalyticsType : String?
      if (bundle.containsKey("push_analytics_type")) {
        // A present key holding null stays null here, unlike cmnt.
        __pushAnalyticsType = bundle.getString("push_analytics_type")
      } else {
        __pushAnalyticsType = null
      }
      val __fromInAppPush : Boolean
      // getBoolean returns false when the stored value is null or not a Boolean, so such a key
      // yields false here instead of an error.
      if (bundle.containsKey("from_in_app_push")) {
        __fromInAppPush = bundle.getBoolean("from_in_app_push")
      } else {
        __fromInAppPush = false
      }
      val __snackbarMsg : TextValue?
      if (bundle.containsKey("snackbar_msg")) {
        if (Parcelable::class.java.isAssignableFrom(TextValue::class.java) ||
            Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
          __snackbarMsg = bundle.get("snackbar_msg") as TextValue?
        } else {
          throw UnsupportedOperationException(TextValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __snackbarMsg = null
      }
      val __destination : MainScreenTab?
      if (bundle.containsKey("destination")) {
        if (Parcelable::class.java.isAssignableFrom(MainScreenTab::class.java) ||
            Serializable::class.java.isAssignableFrom(MainScreenTab::class.java)) {
          __destination = bundle.get("destination") as MainScreenTab?
        } else {
          throw UnsupportedOperationException(MainScreenTab::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __destination = null
      }
      val __channelId : ChannelId?
      if (bundle.containsKey("channelId")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
            Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          __channelId = bundle.get("channelId") as ChannelId?
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __channelId = null
      }
      return MainFragmentArgs(
          pageId = __pageId,
          userId = __userId,
          messageId = __messageId,
          cmnt = __cmnt,
          pushAnalyticsType = __pushAnalyticsType,
          fromInAppPush = __fromInAppPush,
          snackbarMsg = __snackbarMsg,
          destination = __destination,
          channelId = __channelId
      )
    }

    /**
     * Mirror of fromBundle for a SavedStateHandle. contains() separates an absent key, which gets
     * the default, from a key stored with null, which is read as null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The indexed get infers Page.Id? from the declared val, so a stored null becomes null
          // here.
          __pageId = savedStateHandle["pageId"]
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __pageId = null
      }
      val __userId : User.Id?
      if (savedStateHandle.contains("userId")) {
        if (Parcelable::class.java.isAssignableFrom(User.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(User.Id::class.java)) {
          __userId = savedStateHandle["userId"]
        } else {
          throw UnsupportedOperationException(User.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userId = null
      }
      val __messageId : Message.Id?
      if (savedStateHandle.contains("messageId")) {
        if (Parcelable::class.java.isAssignableFrom(Message.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Message.Id::class.java)) {
          __messageId = savedStateHandle["messageId"]
        } else {
          throw UnsupportedOperationException(Message.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __messageId = null
      }
      val __cmnt : String
      if (savedStateHandle.contains("cmnt")) {
        // As in fromBundle, an absent cmnt becomes the empty string, while a present null throws.
        __cmnt = savedStateHandle["cmnt"] ?:
            throw IllegalArgumentException("Argument \"cmnt\" is marked as non-null but was passed a null value")
      } else {
        __cmnt = ""
      }
      val __pushAnalyticsType : String?
      if (savedStateHandle.contains("push_analytics_type")) {
        __pushAnalyticsType = savedStateHandle["push_analytics_type"]
      } else {
        __pushAnalyticsType = null
      }
      // Declared nullable so the raw read can be checked. After the null check below, Kotlin
      // smart-casts it to Boolean for the constructor.
      val __fromInAppPush : Boolean?
      if (savedStateHandle.contains("from_in_app_push")) {
        __fromInAppPush = savedStateHandle["from_in_app_push"]
        // Unlike fromBundle's getBoolean, a key present with null is an error here. For example,
        // after set("from_in_app_push", null) this method throws IllegalArgumentException, whereas
        // the same entry in a Bundle gives false.
        if (__fromInAppPush == null) {
          throw IllegalArgumentException("Argument \"from_in_app_push\" of type boolean does not support null values")
        }
      } else {
        __fromInAppPush = false
      }
      val __snackbarMsg : TextValue?
      if (savedStateHandle.contains("snackbar_msg")) {
        if (Parcelable::class.java.isAssignableFrom(TextValue::class.java) ||
            Serializable::class.java.isAssignableFrom(TextValue::class.java)) {
          // The snackbar text is read back as the same TextValue object the handle holds, with no
          // copy made here.
          __snackbarMsg = savedStateHandle["snackbar_msg"]
        } else {
          throw UnsupportedOperationException(TextValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __snackbarMsg = null
      }
      val __destination : MainScreenTab?
      if (savedStateHandle.contains("destination")) {
        if (Parcelable::class.java.isAssignableFrom(MainScreenTab::class.java) ||
            Serializable::class.java.isAssignableFrom(MainScreenTab::class.java)) {
          __destination = savedStateHandle["destination"]
        } else {
          throw UnsupportedOperationException(MainScreenTab::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __destination = null
      }
      val __channelId : ChannelId?
      if (savedStateHandle.contains("channelId")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
            Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          __channelId = savedStateHandle["channelId"]
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __channelId = null
      }
      // Every local is definitely assigned on each path above, so the constructor receives either
      // the stored value or the same default it declares.
      return MainFragmentArgs(
          pageId = __pageId,
          userId = __userId,
          messageId = __messageId,
          cmnt = __cmnt,
          pushAnalyticsType = __pushAnalyticsType,
          fromInAppPush = __fromInAppPush,
          snackbarMsg = __snackbarMsg,
          destination = __destination,
          channelId = __channelId
      )
    }
  }
}
