/*
 * Carries the single required navigation argument, a page id, to and from a Bundle or
 * SavedStateHandle under the key "pageId". Every conversion checks at runtime that Page.Id is
 * Parcelable or Serializable and throws UnsupportedOperationException otherwise. The readers also
 * throw IllegalArgumentException when the key is absent or holds null.
 */
package com.evrilin.ui.automations.list.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class AutomationListFragmentArgs(
	val pageId: Page.Id
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		// Parcelable is tested first, so a type implementing both interfaces is stored through
		// putParcelable.
		if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
			result.putParcelable("pageId", this.pageId as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
			result.putSerializable("pageId", this.pageId as Serializable)
		} else {
			throw UnsupportedOperationException(Page.Id::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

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
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AutomationListFragmentArgs {
			// The class loader is set before any read so the Bundle can rebuild Page.Id from this
			// module's classes.
			bundle.classLoader = AutomationListFragmentArgs::class.java.classLoader
			// A missing key is rejected here. A key that is present but mapped to null passes this
			// check and is rejected further down with a different message.
			if (!bundle.containsKey("pageId")) {
				throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
			}
			if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) &&
					!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
				throw UnsupportedOperationException(Page.Id::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			// The cast is to a nullable type, so a null value reaches the check below instead of
			// failing in the cast.
			val pageId = bundle.get("pageId") as Page.Id?
			if (pageId == null) {
				throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
			}
			return AutomationListFragmentArgs(pageId)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AutomationListFragmentArgs {
			// This mirrors the Bundle reader, but no class loader is set because SavedStateHandle
			// is read directly.
			if (!savedStateHandle.contains("pageId")) {
				throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
			}
			if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) &&
					!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
				throw UnsupportedOperationException(Page.Id::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			val pageId = savedStateHandle.get<Page.Id?>("pageId")
			if (pageId == null) {
				throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
			}
			return AutomationListFragmentArgs(pageId)
		}
	}
}
