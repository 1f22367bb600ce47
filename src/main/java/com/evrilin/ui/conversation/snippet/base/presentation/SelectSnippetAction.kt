/*
 * Two parcelable action variants: Result carries a string key with a Bundle, and DeleteConfirm
 * carries the id of a snippet.
 */
package com.evrilin.ui.conversation.snippet.base.presentation

import android.os.Bundle
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class SelectSnippetAction: Action {

    @Parcelize
    data class Result(val key: String, val result: Bundle): SelectSnippetAction()

    @Parcelize
    data class DeleteConfirm(val snippetId: Long): SelectSnippetAction()
}
