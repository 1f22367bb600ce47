/*
 * Holds the navigation arguments for the assign-to-manager dialog: a required page id and an
 * optional, currently assigned manager. toBundle and toSavedStateHandle write them under the keys
 * "pageId" and "manager", and fromBundle and fromSavedStateHandle read them back from the same
 * keys, so those strings must stay identical across all four methods. Each method decides between
 * Parcelable and Serializable storage at runtime by checking which interface the class implements,
 * trying Parcelable first. When reading, a missing or null pageId is rejected, while a missing
 * manager becomes null.
 */
package com.evrilin.ui.conversation.assign

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.Page

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class AssignToManagerDialogFragmentArgs(
    val pageId: Page.Id,
    val manager: AssignedManagerBo? = null
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not on the value, so every instance takes the same branch. A
        // class implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            // Thrown when Page.Id implements neither interface, since the page id has no other way
            // to be stored.
            throw UnsupportedOperationException(Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch, so if AssignedManagerBo implements neither interface the
        // manager key is left out, and the reading methods then return a null manager.
        if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            // A null manager is written as an explicit null under the key rather than omitted.
            result.putParcelable("manager", this.manager as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            result.putSerializable("manager", this.manager as Serializable?)
        }
        return result
    }

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same storage choice as toBundle, producing the form that fromSavedStateHandle
        // reads.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.set("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.set("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(Page.Id::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            result.set("manager", this.manager as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
            result.set("manager", this.manager as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignToManagerDialogFragmentArgs {
            // Points the bundle at this class's loader so the stored Page.Id and AssignedManagerBo
            // classes can be resolved when the values are read out.
            bundle.classLoader = AssignToManagerDialogFragmentArgs::class.java.classLoader
            val __pageId : Page.Id?
            if (bundle.containsKey("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // containsKey is true even for a stored null, so the value is checked for null
                    // separately. A value of another type under this key fails the cast with
                    // ClassCastException.
                    __pageId = bundle.get("pageId") as Page.Id?
                    if (__pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null" +
                                " but was passed a null value.")
                    }
                } else throw UnsupportedOperationException(Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The page id has no default, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __manager : AssignedManagerBo?
            if (bundle.containsKey("manager")) {
                if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
                    // A stored null yields a null manager, the same result as an absent key.
                    __manager = bundle.get("manager") as AssignedManagerBo?
                } else throw UnsupportedOperationException(AssignedManagerBo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Matches the constructor default, so callers may omit the manager entirely.
                __manager = null
            }
            return AssignToManagerDialogFragmentArgs(__pageId, __manager)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AssignToManagerDialogFragmentArgs {
            val __pageId : Page.Id?
            if (savedStateHandle.contains("pageId")) {
                if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                    // Same checks as fromBundle: a present key holding null is rejected just like
                    // an absent one.
                    __pageId = savedStateHandle.get<Page.Id?>("pageId")
                    if (__pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null" +
                                " but was passed a null value")
                    }
                } else throw UnsupportedOperationException(Page.Id::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __manager : AssignedManagerBo?
            if (savedStateHandle.contains("manager")) {
                if (Parcelable::class.java.isAssignableFrom(AssignedManagerBo::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssignedManagerBo::class.java)) {
                    // A stored null or an absent key both give a null manager.
                    __manager = savedStateHandle.get<AssignedManagerBo?>("manager")
                } else throw UnsupportedOperationException(AssignedManagerBo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                __manager = null
            }
            return AssignToManagerDialogFragmentArgs(__pageId, __manager)
        }
    }
}
