/*
 * Moves the snippet-selection screen's two arguments, a page id and a channel id, between a typed
 * value and a Bundle. toBundle writes each value under its own key. It stores the value as a
 * Parcelable when the type implements Parcelable, otherwise as a Serializable, and throws when
 * neither holds. fromBundle reads the same two keys back and rejects a missing key or a null value
 * with IllegalArgumentException, so the key strings in both methods must stay identical for a
 * round trip to work.
 */
package com.evrilin.ui.conversation.snippet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evrilin.domain.entity.LcChannelId
import com.evrilin.domain.entity.Page
import java.io.Serializable

data class SelectSnippetFragmentArgs(
    val pageId: Page.Id,
    val lcChannelId: LcChannelId
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so every pageId takes the
        // same branch; Parcelable is tested first, so a type implementing both interfaces is
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putParcelable("pageId", this.pageId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
            result.putSerializable("pageId", this.pageId as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Same choice as for pageId, under the lcChannelId key that fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(LcChannelId::class.java)) {
            result.putParcelable("lcChannelId", this.lcChannelId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LcChannelId::class.java)) {
            result.putSerializable("lcChannelId", this.lcChannelId as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${LcChannelId::class.java.name} must implement Parcelable or Serializable or must be an Enum." //ktlint-disable max-line-length
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSnippetFragmentArgs {
            // The class loader is set before any read so the Bundle can resolve this module's
            // argument classes when it unparcels its contents.
            bundle.classLoader = SelectSnippetFragmentArgs::class.java.classLoader
            // Checking the key before reading tells a missing argument apart from one stored as
            // null; both end in IllegalArgumentException, but with different messages.
            if (!bundle.containsKey("pageId")) {
                throw IllegalArgumentException(
                    "Required argument \"pageId\" is missing and does not have an android:defaultValue"
                )
            }
            val page: Page.Id?
            if (Parcelable::class.java.isAssignableFrom(Page.Id::class.java) ||
                Serializable::class.java.isAssignableFrom(Page.Id::class.java)) {
                // The cast to a nullable type lets a stored null through to the check below, while
                // a value of any other type fails here with ClassCastException.
                page = bundle.get("pageId") as Page.Id?
            } else {
                throw UnsupportedOperationException(
                    "${Page.Id::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (page == null) {
                throw IllegalArgumentException(
                    "Argument \"pageId\" is marked as non-null but was passed a null value."
                )
            }
            if (!bundle.containsKey("lcChannelId")) {
                throw IllegalArgumentException(
                    "Required argument \"lcChannelId\" is missing and does not have an android:defaultValue"
                )
            }
            val lcChannelId: LcChannelId?
            if (Parcelable::class.java.isAssignableFrom(LcChannelId::class.java) ||
                Serializable::class.java.isAssignableFrom(LcChannelId::class.java)) {
                // As with pageId, a stored null passes the cast and is rejected just below.
                lcChannelId = bundle.get("lcChannelId") as LcChannelId?
            } else {
                throw UnsupportedOperationException(
                    "${LcChannelId::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum."
                )
            }
            if (lcChannelId == null) {
                throw IllegalArgumentException(
                    "Argument \"lcChannelId\" is marked as non-null but was passed a null value."
                )
            }
            // The earlier null checks let both locals be smart-cast to the non-null constructor
            // parameters.
            return SelectSnippetFragmentArgs(page, lcChannelId)
        }
    }
}
