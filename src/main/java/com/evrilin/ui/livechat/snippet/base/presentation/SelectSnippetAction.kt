/*
 * Defines the delete-confirmation action that carries a snippet id through a fragment result
 * Bundle.
 */
package com.evrilin.ui.livechat.snippet.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class SelectSnippetAction : Action {
    @Parcelize
    data class DeleteConfirm(val snippetId: Long) : SelectSnippetAction()
}
