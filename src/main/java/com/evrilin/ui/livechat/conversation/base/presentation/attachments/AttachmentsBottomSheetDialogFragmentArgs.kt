/*
 * Carries the three required arguments of the attachments bottom sheet: a request key string, the
 * menu view state and a channel id. It converts them to and from a Bundle or a SavedStateHandle
 * under the keys "requestKey", "state" and "channelId". toBundle and toSavedStateHandle write each
 * value, and the two from methods read them back, throwing if a key is missing or holds null.
 * Writer and reader must use the same key strings, so renaming a key on one side alone breaks
 * restoring the arguments.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AttachmentsBottomSheetDialogFragmentArgs(
    public val requestKey: @JvmSuppressWildcards String,
    public val state: @JvmSuppressWildcards AttachmentsMenuVs,
    public val channelId: @JvmSuppressWildcards ChannelId,
) : NavArgs {
  /**
   * Builds a Bundle holding all three arguments. It throws UnsupportedOperationException instead
   * of returning a partial Bundle if a declared type is neither Parcelable nor Serializable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestKey", this.requestKey)
    // The check is made on the declared class, not the runtime instance. AttachmentsMenuVs is
    // @Parcelize and Parcelable, so this branch is the one taken and putParcelable is used.
    if (Parcelable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result.putParcelable("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result.putSerializable("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(AttachmentsMenuVs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // ChannelId goes through whichever interface its class implements. If it implements both,
    // Parcelable wins because it is tested first.
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putParcelable("channelId", this.channelId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.putSerializable("channelId", this.channelId as Serializable)
    } else {
      throw UnsupportedOperationException(ChannelId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle key for key and with the same type dispatch, so fromSavedStateHandle can read
   * the result back with identical rules.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["requestKey"] = this.requestKey
    if (Parcelable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result["state"] = this.state as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result["state"] = this.state as Serializable
    } else {
      throw UnsupportedOperationException(AttachmentsMenuVs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result["channelId"] = this.channelId as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result["channelId"] = this.channelId as Serializable
    } else {
      throw UnsupportedOperationException(ChannelId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AttachmentsBottomSheetDialogFragmentArgs {
      // Setting this class's loader lets the Bundle resolve the app's own classes when it
      // unparcels the "state" and "channelId" values.
      bundle.setClassLoader(AttachmentsBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __state : AttachmentsMenuVs?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java) ||
            Serializable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
          // bundle.get returns an untyped object. If a different type was stored under "state",
          // the cast to AttachmentsMenuVs? throws ClassCastException.
          __state = bundle.get("state") as AttachmentsMenuVs?
        } else {
          throw UnsupportedOperationException(AttachmentsMenuVs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The null check comes after the cast because a nullable cast lets a stored null through.
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val __channelId : ChannelId?
      if (bundle.containsKey("channelId")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
            Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          // Same untyped read and cast as for "state". A wrong type under "channelId" fails here
          // with ClassCastException.
          __channelId = bundle.get("channelId") as ChannelId?
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three values are present and non-null, so the constructor never
      // receives a null.
      return AttachmentsBottomSheetDialogFragmentArgs(__requestKey, __state, __channelId)
    }

    /**
     * Applies the same presence, type and null rules as fromBundle, but there is no class loader
     * step because values are read straight from the handle.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AttachmentsBottomSheetDialogFragmentArgs {
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
        if (__requestKey == null) {
          throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
      }
      val __state : AttachmentsMenuVs?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java) ||
            Serializable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
          // The Parcelable/Serializable test only decides whether reading is allowed. The value
          // itself is taken from the handle typed as AttachmentsMenuVs?.
          __state = savedStateHandle["state"]
        } else {
          throw UnsupportedOperationException(AttachmentsMenuVs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
      }
      val __channelId : ChannelId?
      if (savedStateHandle.contains("channelId")) {
        if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java) ||
            Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
          // A missing key throws through the else branch below, while a stored null falls through
          // to the null check that follows.
          __channelId = savedStateHandle["channelId"]
        } else {
          throw UnsupportedOperationException(ChannelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, this point is reached only after every argument has passed its presence
      // and null checks.
      return AttachmentsBottomSheetDialogFragmentArgs(__requestKey, __state, __channelId)
    }
  }
}
