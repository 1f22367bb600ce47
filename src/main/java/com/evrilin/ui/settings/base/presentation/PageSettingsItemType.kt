/*
 * Four kinds of page settings rows, parcelable so they fit in a Bundle.
 */
package com.evrilin.ui.settings.base.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PageSettingsItemType : Parcelable {
    LC_BEHAVIOR,
    NOTIFICATION,
    CLOSE_OPEN_CONVERSATION,
    CHANNELS
}
