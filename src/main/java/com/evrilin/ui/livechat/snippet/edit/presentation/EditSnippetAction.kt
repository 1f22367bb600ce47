/*
 * Delete-confirmation action carrying a snippet id, parcelized for the result Bundle
 * EditSnippetFragment reads.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class EditSnippetAction : Action {
    @Parcelize
    data class DeleteConfirm(val snippetId: Long) : EditSnippetAction()
}
