/*
 * Holds the three navigation arguments for the tag selection screen and converts them to and from
 * a Bundle and a SavedStateHandle, using the keys pageId, cause and resultKey. The writers choose
 * Parcelable or Serializable storage by checking at runtime what the declared type implements, and
 * they throw UnsupportedOperationException if it is neither. The readers require each key to be
 * present and non-null and throw IllegalArgumentException otherwise. Because of this, toBundle
 * pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package com.evrilin.ui.profile.tags.select.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.tags.select.domain.SelectTagCause
import java.io.Serializable

/**
 * Because this is a data class, two instances with equal pageId, cause and resultKey are equal.
 */
data class SelectUserTagFragmentArgs(
    val pageId: Page.Id,
    val cause: SelectTagCause,
    val resultKey: String
) : NavArgs {

  fun toBundle(): Bundle = Bundle().apply {
    when {
      // Parcelable is tested before Serializable, so a type that implements both is stored as
      // Parcelable. The test looks at the declared class, not at the runtime value.
      Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
        putParcelable("pageId", this@SelectUserTagFragmentArgs.pageId as Parcelable)

      Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
        putSerializable("pageId", this@SelectUserTagFragmentArgs.pageId as Serializable)

      else -> {
        // The message mentions enums, but only the two interface checks are made. Enums reach the
        // Serializable branch because java.lang.Enum implements Serializable.
        throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    when {
      // SelectTagCause goes through the same Parcelable-then-Serializable selection as pageId.
      Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java) ->
        putParcelable("cause", this@SelectUserTagFragmentArgs.cause as Parcelable)

      Serializable::class.java.isAssignableFrom(SelectTagCause::class.java) ->
        putSerializable("cause", this@SelectUserTagFragmentArgs.cause as Serializable)

      else -> {
        throw UnsupportedOperationException(SelectTagCause::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    // resultKey is a plain String, so it needs no type check.
    putString("resultKey", this@SelectUserTagFragmentArgs.resultKey)
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so
   * fromSavedStateHandle can read back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    when {
      Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ->
        this["pageId"] = this@SelectUserTagFragmentArgs.pageId as Parcelable

      Serializable::class.java.isAssignableFrom(Page.Id::class.java) ->
        this["pageId"] = this@SelectUserTagFragmentArgs.pageId as Serializable

      else -> {
        throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    when {
      Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java) ->
        this["cause"] = this@SelectUserTagFragmentArgs.cause as Parcelable

      Serializable::class.java.isAssignableFrom(SelectTagCause::class.java) ->
        this["cause"] = this@SelectUserTagFragmentArgs.cause as Serializable

      else -> {
        throw UnsupportedOperationException(SelectTagCause::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
    this["resultKey"] = this@SelectUserTagFragmentArgs.resultKey
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectUserTagFragmentArgs {
      // The class loader is set before any read so that Parcelable values of app classes can be
      // restored from the bundle.
      bundle.classLoader = SelectUserTagFragmentArgs::class.java.classLoader
      val __pageId : Page.Id?
      if (bundle.containsKey("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // bundle.get returns whatever object was stored. The cast throws ClassCastException if
          // some other type sits under pageId, while a stored null passes the cast and is caught
          // by the check below.
          __pageId = bundle.get("pageId") as Page.Id?
        } else {
          throw UnsupportedOperationException(Page.Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here and is not treated as missing.
        if (__pageId == null) {
          throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a missing key fails at once. pageId is checked first, so when
        // several keys are missing the error names pageId.
        throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
      }
      val __cause : SelectTagCause?
      if (bundle.containsKey("cause")) {
        if (Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
          __cause = bundle.get("cause") as SelectTagCause?
        } else {
          throw UnsupportedOperationException(SelectTagCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cause == null) {
          throw IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cause\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        // getString returns null both for a stored null and for a non-String value under this key,
        // so both cases end in the null-value error.
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      // Every path that reaches here has passed all three null checks, so smart casts let the
      // nullable locals be passed as non-null constructor arguments.
      return SelectUserTagFragmentArgs(__pageId, __cause, __resultKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectUserTagFragmentArgs {
      val __pageId : Page.Id?
      if (savedStateHandle.contains("pageId")) {
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
            Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
          // The value is read through the handle's generic get, with the type taken from the
          // declaration of the nullable local.
          __pageId = savedStateHandle["pageId"]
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
      val __cause : SelectTagCause?
      if (savedStateHandle.contains("cause")) {
        if (Parcelable::class.java.isAssignableFrom(SelectTagCause::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectTagCause::class.java)) {
          __cause = savedStateHandle["cause"]
        } else {
          throw UnsupportedOperationException(SelectTagCause::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cause == null) {
          throw IllegalArgumentException("Argument \"cause\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cause\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (savedStateHandle.contains("resultKey")) {
        // Unlike fromBundle, this read uses no String-specific getter, so a null stored under
        // resultKey reaches the null check below the same way a missing value would.
        __resultKey = savedStateHandle["resultKey"]
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      // All three checks have thrown for any missing or null value before this point, so the
      // constructor receives only non-null arguments.
      return SelectUserTagFragmentArgs(__pageId, __cause, __resultKey)
    }
  }
}
