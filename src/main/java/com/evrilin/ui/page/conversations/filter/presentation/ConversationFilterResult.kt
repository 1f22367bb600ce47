/*
 * Parcelable filter results, with helpers that reduce any result to a manager id or a thread
 * count.
 */
package com.evrilin.ui.page.conversations.filter.presentation

import android.os.Parcelable
import com.evrilin.data.api.dto.ManagerDto
import kotlinx.parcelize.Parcelize

sealed class ConversationFilterResult : Parcelable {
    @Parcelize data class Manager(val value: ManagerDto) : ConversationFilterResult()
    @Parcelize data class Unassigned(val openThreadCount: Int) : ConversationFilterResult()
    @Parcelize data class NoFilters(val openThreadCount: Int = 0) : ConversationFilterResult()
}

/**
 * The manager's id, 0 for unassigned, and null when no filter applies, so callers can tell the
 * three cases apart.
 */
val ConversationFilterResult.assignedManager: Long?
    get() = when (this) {
        is ConversationFilterResult.Manager -> value.id.toLong()
        is ConversationFilterResult.Unassigned -> 0L
        is ConversationFilterResult.NoFilters -> null
    }

/**
 * Manager results report the manager's assigned count, while the other two report their open
 * count.
 */
fun ConversationFilterResult.getThreadCount(): Int =
    when (this) {
        is ConversationFilterResult.Manager -> value.assignedThreadCount
        is ConversationFilterResult.Unassigned -> openThreadCount
        is ConversationFilterResult.NoFilters -> openThreadCount
    }
