/*
 * Carries the single required pageId navigation argument for the confirm-channel-edit screen under
 * the key "pageId". The to methods write it into a Bundle or SavedStateHandle, and the companion
 * from methods read it back. The same key and type checks are used on both sides, so
 * fromBundle(args.toBundle()) yields an equal instance. Reading throws IllegalArgumentException
 * when the key is missing or holds null.
 */
package com.evrilin.ui.profile.channels.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.Page
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ConfirmChannelEditFragmentArgs(
        val pageId: Page.Id
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Page.Id that implements both interfaces is stored as a
        // Parcelable. Serializable is only the fallback.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                // This check is on the class, not the value, so it fails the same way for every
                // pageId whenever Page.Id implements neither interface.
                throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("pageId", this.pageId as Serializable?)
        }

        return result
    }

    /**
     * Applies the same key and Parcelable-then-Serializable choice as toBundle, but assigns into
     * the handle through its set operator.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result["pageId"] = this.pageId as Parcelable?
        } else {
            if (!Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result["pageId"] = this.pageId as Serializable?
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmChannelEditFragmentArgs {
            // The class loader has to be set before values are read so the Bundle can rebuild
            // Page.Id, an app class.
            bundle.setClassLoader(ConfirmChannelEditFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("pageId")) {
                if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                                Page.Id::class.java
                        )
                ) {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The safe-nullable cast still throws ClassCastException if the stored value
                    // is some other non-null type. Only a stored null reaches the check below.
                    val pageId = bundle["pageId"] as Page.Id?
                    if (pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                    } else {
                        return ConfirmChannelEditFragmentArgs(pageId)
                    }
                }
            } else {
                // A Bundle without the key is rejected outright because the argument has no
                // default value.
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmChannelEditFragmentArgs {
            // contains checks only for the key, so a key that is present but null falls through to
            // the null check.
            if (savedStateHandle.contains("pageId")) {
                if (!Parcelable::class.java.isAssignableFrom(Page.Id::class.java) && !Serializable::class.java.isAssignableFrom(
                                Page.Id::class.java
                        )
                ) {
                    throw UnsupportedOperationException(Page.Id::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // This works like the Bundle path but needs no class loader, since the handle
                    // returns the stored object directly.
                    val pageId = savedStateHandle["pageId"] as Page.Id?
                    if (pageId == null) {
                        throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                    } else {
                        return ConfirmChannelEditFragmentArgs(pageId)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
