/*
 * Holds the starting title, action label, form content and edit flag produced by
 * createInitialState.
 */
package com.evrilin.ui.livechat.snippet.edit

import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetScreenVs

data class EditSnippetInitialState(
    val title: TextValue,
    val actionTitle: TextValue,
    val content: EditSnippetScreenVs.Content.Form,
    val isEdit: Boolean,
)
