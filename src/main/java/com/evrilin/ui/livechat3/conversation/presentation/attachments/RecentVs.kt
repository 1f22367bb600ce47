/*
 * Parcelable view-state entries for the recents list, each kind holding a title plus its own key.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RecentVs(open val title: String) : Parcelable {

    @Parcelize
    data class Flow(
        val namespace: String,
        override val title: String,
    ) : RecentVs(title)

    @Parcelize
    data class MessageTemplate(
        val name: String,
        override val title: String
    ) : RecentVs(title)

    @Parcelize
    data class CannedResponse(
        val id: Long,
        override val title: String
    ) : RecentVs(title)

}
