/*
 * Builds the first state of the snippet edit screen from its launch params. Create mode starts
 * from the passed message, with an empty shortcut and sharing off. Edit mode copies the snippet's
 * content and title, and turns sharing on only for the Shared type. Both paths go through
 * createInitialVs, where the isEdit flag picks the screen title, the action wording and whether
 * delete is shown.
 */
package com.evrilin.ui.conversation.snippet.edit

import com.evrilin.R
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.conversation.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.conversation.snippet.edit.presentation.EditSnippetScreenVs

/**
 * Only the Edit variant carries a snippet, so every other variant yields null.
 */
val EditSnippetParams.snippetId: Long?
    get() {
        return if (this is EditSnippetParams.Edit) {
            this.snippet.id
        } else {
            null
        }
    }

fun EditSnippetScreenVs.Companion.createInitialVsFromParams(params: EditSnippetParams): EditSnippetScreenVs {
    return when (params) {
        is EditSnippetParams.Create -> {
            createInitialVs(
                fullMessage = params.message,
                shortcut = "",
                shareWithOther = false,
                isEdit = false,
            )
        }

        is EditSnippetParams.Edit -> {
            // The snippet's title fills the shortcut field and its content fills the full message.
            createInitialVs(
                fullMessage = params.snippet.content,
                shortcut = params.snippet.title,
                shareWithOther = params.snippet.type == SnippetBo.Type.Shared,
                isEdit = true,
            )
        }
    }
}

fun EditSnippetScreenVs.Companion.createInitialVs(
    fullMessage: String,
    shortcut: String,
    shareWithOther: Boolean,
    isEdit: Boolean,
): EditSnippetScreenVs {
    // The share switch is always enabled and only its checked state varies, while the action
    // starts enabled with no progress.
    return EditSnippetScreenVs(
        title = createInitialTitle(isEdit = isEdit),
        action = createInitialAction(isEdit),
        shortcut = shortcut,
        fullMessage = fullMessage,
        evroLin = EvroLin(
            isEnabled = true,
            isChecked = shareWithOther,
        ),
        showDelete = isEdit,
    )
}

private fun createInitialAction(isEdit: Boolean): EditSnippetScreenVs.Action {
    val name = if (isEdit) {
        R.string.edit_snippet_save_action_name.toTextValueResource()
    } else {
        R.string.edit_snippet_create_action_name.toTextValueResource()
    }
    return EditSnippetScreenVs.Action(title = name, enabled = true, progress = false)
}

private fun createInitialTitle(isEdit: Boolean): TextValue {
    return if (isEdit) {
        R.string.edit_snippet_edit_title.toTextValueResource()
    } else {
        R.string.edit_snippet_create_title.toTextValueResource()
    }
}
