/*
 * Parcelable actions, besides attachments, that the user can pick from the attachments sheet.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ActionType : Parcelable {
    SELECT_MESSAGE_TEMPLATE,
    SELECT_FLOW,
    SELECT_CANNED_RESPONSE
}
