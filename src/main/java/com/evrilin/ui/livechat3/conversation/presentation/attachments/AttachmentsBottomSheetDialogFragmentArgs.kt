/*
 * Carries the three required navigation arguments of the attachments bottom sheet and converts
 * them to and from a Bundle or a SavedStateHandle. Writers and readers share the string keys
 * "requestKey", "state" and "channelId". If a key is renamed on one side only, the matching reader
 * throws for a missing argument. For state and channelId, the storage call is chosen at runtime by
 * checking whether the declared class is Parcelable or Serializable, with Parcelable tried first.
 * The readers build the data class only after every key is present and non-null, and throw
 * IllegalArgumentException otherwise.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.ChannelId
import java.io.Serializable

/**
 * All three properties are non-null and have no defaults, so both readers reject input that lacks
 * any one of them instead of filling in a value.
 */
public data class AttachmentsBottomSheetDialogFragmentArgs(
  public val requestKey: String,
  public val state: AttachmentsMenuVs,
  public val channelId: ChannelId,
) : NavArgs {
  /**
   * Builds a fresh Bundle each call. Because AttachmentsMenuVs implements Parcelable, state goes
   * through putParcelable, while the branch for channelId depends on what ChannelId implements.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestKey", this.requestKey)
    // Parcelable is checked before Serializable, so a class implementing both is stored as
    // Parcelable. A class implementing neither makes the method throw, and no Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result.putParcelable("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result.putSerializable("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(AttachmentsMenuVs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // ChannelId is checked in the same order, and either branch produces a value that fromBundle
    // accepts, since the reader allows both interfaces.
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
   * Mirrors toBundle with the same keys and branch order, but writes into a new SavedStateHandle.
   * Anything stored here must be read back with fromSavedStateHandle, not fromBundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requestKey", this.requestKey)
    if (Parcelable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result.set("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AttachmentsMenuVs::class.java)) {
      result.set("state", this.state as Serializable)
    } else {
      throw UnsupportedOperationException(AttachmentsMenuVs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChannelId::class.java)) {
      result.set("channelId", this.channelId as Serializable)
    } else {
      throw UnsupportedOperationException(ChannelId::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AttachmentsBottomSheetDialogFragmentArgs {
      // Gives the bundle this class's loader so that the untyped get calls below can unmarshal
      // app-defined Parcelable values such as AttachmentsMenuVs.
      bundle.setClassLoader(AttachmentsBottomSheetDialogFragmentArgs::class.java.getClassLoader())
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
        // A key that is present but maps to null gets its own error, distinct from the missing-key
        // error in the else branch.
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
          // The untyped get returns whatever was stored under the key. If another type was put
          // there, this cast fails with ClassCastException before the null check runs.
          __state = bundle.get("state") as AttachmentsMenuVs?
        } else {
          throw UnsupportedOperationException(AttachmentsMenuVs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
      // Reached only when all three reads succeeded, so each local is known to be non-null here.
      return AttachmentsBottomSheetDialogFragmentArgs(__requestKey, __state, __channelId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AttachmentsBottomSheetDialogFragmentArgs {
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
      return AttachmentsBottomSheetDialogFragmentArgs(__requestKey, __state, __channelId)
    }
  }
}
