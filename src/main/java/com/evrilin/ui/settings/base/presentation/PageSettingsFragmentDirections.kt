/*
 * Builds the navigation actions that leave the page settings screen, each carrying the current
 * Page.Id. The two companion factories return private data classes typed as NavDirections, so
 * callers see only actionId and arguments. Each class pairs a fixed destination action id with a
 * Bundle that stores pageId under the key "pageId", the same key and storage choice that
 * PageSettingsFragmentArgs uses.
 */
package com.evrilin.ui.settings.base.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evrilin.R
import com.evrilin.domain.entity.Page
import java.io.Serializable

/**
 * The private constructor means callers use only the companion factories and cannot create an
 * instance of this holder.
 */
class PageSettingsFragmentDirections private constructor() {
    private data class NavigateToNotificationsSettings(
        val pageId: Page.Id
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_notificationsSettings

        /**
         * The getter builds a new Bundle on every read, so changes to one returned bundle do not
         * affect later reads.
         */
        override val arguments: Bundle
            @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
            get() {
                val result = Bundle()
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
    }

    private data class NavigateToLcSettings(
        val pageId: Page.Id
    ) : NavDirections {
        /**
         * Storage follows the same Parcelable-then-Serializable order as above; only this action
         * id differs.
         */
        override val actionId: Int = R.id.navigate_to_lc_settings

        override val arguments: Bundle
            @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
            get() {
                val result = Bundle()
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
    }

    companion object {
        /**
         * Because the returned objects are data classes, two directions built with equal pageId
         * values compare equal.
         */
        fun navigateToNotificationsSettings(pageId: Page.Id): NavDirections =
            NavigateToNotificationsSettings(pageId)

        fun navigateToLcSettings(pageId: Page.Id): NavDirections =
            NavigateToLcSettings(pageId)
    }
}
