/*
 * Parcelable sealed hierarchy of recent entries: canned responses keyed by id, flows by namespace,
 * message templates by name, each overriding the shared title.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RecentVs(open val title: String) : Parcelable {

    @Parcelize data class CannedResponse(val id: Long, override val title: String) : RecentVs(title)

    @Parcelize data class Flow(val namespace: String, override val title: String) : RecentVs(title)

    @Parcelize data class MessageTemplate(val name: String, override val title: String) : RecentVs(title)
}
