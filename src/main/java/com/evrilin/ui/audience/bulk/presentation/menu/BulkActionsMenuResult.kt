/*
 * The seven bulk actions the menu can return; because the enum is Parcelable, a choice fits into a
 * Bundle.
 */
package com.evrilin.ui.audience.bulk.presentation.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class BulkActionsMenuResult : Parcelable {
    ADD_TAG,
    REMOVE_TAG,
    SUBSCRIBE_TO_SEQUENCE,
    UNSUBSCRIBE_FROM_SEQUENCE,
    SET_CUF,
    CLEAR_CUF,
    UNSUBSCRIBE_FROM_BOT
}
