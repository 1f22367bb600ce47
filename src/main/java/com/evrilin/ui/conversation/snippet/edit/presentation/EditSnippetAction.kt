/*
 * Sealed action type with one parcelable variant carrying the snippet id for delete confirmation.
 */
package com.evrilin.ui.conversation.snippet.edit.presentation

import com.evrilin.ui.action.Action

import kotlinx.parcelize.Parcelize

sealed class EditSnippetAction : Action {
    @Parcelize
    data class DeleteConfirm(val snippetId: Long) : EditSnippetAction()
}
