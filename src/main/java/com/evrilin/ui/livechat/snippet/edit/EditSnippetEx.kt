/*
 * Builds the edit screen's starting state from its navigation params. An Edit param seeds the form
 * from the existing snippet's content, title and type, while a Create param seeds it with the
 * passed message, an empty shortcut and sharing off. createInitialSnippetState picks the branch
 * and hands flat values to createInitialState, which builds the form and picks the title and
 * action label by the same isEdit flag.
 */
package com.evrilin.ui.livechat.snippet.edit

import com.evrilin.R
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetScreenVs

/**
 * Yields the existing snippet's id for Edit and null for Create.
 */
val EditSnippetParams.snippetId: Long?
    get() = when (this) {
        is EditSnippetParams.Edit -> snippet.id
        is EditSnippetParams.Create -> null
    }

fun createInitialSnippetState(params: EditSnippetParams): EditSnippetInitialState {
    return when (params) {
        is EditSnippetParams.Edit -> createInitialState(isEdit = true, params.snippet.content, params.snippet.title, params.snippet.type == SnippetBo.Type.Shared)
        is EditSnippetParams.Create -> createInitialState(isEdit = false, params.message, "", false)
    }
}

/**
 * The share switch always starts enabled, and delete is shown only when editing.
 */
private fun createInitialState(isEdit: Boolean, fullMessage: String, shortcut: String, shareWithOther: Boolean): EditSnippetInitialState =
    EditSnippetInitialState(
        title = createInitialTitle(isEdit),
        actionTitle = createInitialActionTitle(isEdit),
        content = EditSnippetScreenVs.Content.Form(
            shortcut = shortcut,
            fullMessage = fullMessage,
            evroLin = EvroLin(isEnabled = true, isChecked = shareWithOther),
            showDelete = isEdit,
        ),
        isEdit = isEdit
    )

/**
 * Edit gets the save label and Create gets the create label.
 */
private fun createInitialActionTitle(isEdit: Boolean) = if (isEdit) {
    R.string.edit_snippet_save_action_name.toTextValueResource()
} else {
    R.string.edit_snippet_create_action_name.toTextValueResource()
}

private fun createInitialTitle(isEdit: Boolean) = if (isEdit) {
    R.string.edit_snippet_edit_title.toTextValueResource()
} else {
    R.string.edit_snippet_create_title.toTextValueResource()
}
