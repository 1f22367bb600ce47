/*
 * Carries the three arguments a story screen needs and converts them to and from a Bundle or a
 * SavedStateHandle under the keys pageId, storyId and anchor. The to* methods write every key, and
 * the from* methods require every key to be present, so a result written by one side reads back
 * unchanged through its matching counterpart. pageId is stored as Parcelable or Serializable
 * depending on which interface Page.Id implements, checked at run time.
 */
package com.evrilin.ui.stories.pages.presentation.sheet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

/**
 * anchor may be null, yet its key must still exist when reading; pageId must be non-null.
 */
data class StoryFragmentArgs(

    val pageId: Page.Id,

    val storyId: Int,

    val anchor: String?,
) : NavArgs {

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type implementing both is written as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putParcelable("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.putSerializable("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("storyId", this.storyId)
    // Written even when null so that fromBundle, which demands the key, still accepts the result.
    result.putString("anchor", this.anchor)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
      result.set("pageId", this.pageId as Serializable)
    } else {
      throw UnsupportedOperationException(Page.Id::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("storyId", this.storyId)
    result.set("anchor", this.anchor)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoryFragmentArgs {
      // Set before reading so the Parcelable or Serializable pageId is unmarshalled with this
      // class's loader.
      bundle.setClassLoader(StoryFragmentArgs::class.java.classLoader)
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected for pageId, unlike anchor, whose stored null is
        // returned as is.
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __storyId : Int
      if (bundle.containsKey("storyId")) {
        // Read only after the key check, since getInt would otherwise return 0 for a missing key.
        __storyId = bundle.getInt("storyId")
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      val __anchor : String?
      if (bundle.containsKey("anchor")) {
        __anchor = bundle.getString("anchor")
      } else {
        throw IllegalArgumentException("Required argument \"anchor\" is missing and does not have an android:defaultValue")
      }
      return StoryFragmentArgs(__pageId, __storyId, __anchor)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryFragmentArgs {
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          __pageId = savedStateHandle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      // Read as nullable because a SavedStateHandle can hold null for this key; a stored null is
      // rejected rather than turned into 0.
      val __storyId : Int?
      if (savedStateHandle.contains("storyId")) {
        __storyId = savedStateHandle["storyId"]
        if (__storyId == null) {
          throw IllegalArgumentException("Argument \"storyId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storyId\" is missing and does not have an android:defaultValue")
      }
      val __anchor : String?
      if (savedStateHandle.contains("anchor")) {
        // A missing key throws, but a stored null yields a null anchor.
        __anchor = savedStateHandle["anchor"]
      } else {
        throw IllegalArgumentException("Required argument \"anchor\" is missing and does not have an android:defaultValue")
      }
      return StoryFragmentArgs(__pageId, __storyId, __anchor)
    }
  }
}
