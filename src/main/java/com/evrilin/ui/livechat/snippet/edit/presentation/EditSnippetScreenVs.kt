/*
 * Describes what the edit snippet screen shows: a title, an optional action button state with
 * enabled and loading flags, and content that is either a blocking notice or the editable form.
 */
package com.evrilin.ui.livechat.snippet.edit.presentation

import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.value.TextValue

data class EditSnippetScreenVs(
    val title: TextValue,
    val action: Action?,
    val content: Content,
) {
    data class Action(
        val title: TextValue,
        val enabled: Boolean,
        val isLoading: Boolean,
    )

    /**
     * Content is a plain interface, not sealed, so a when over it needs an else branch.
     */
    interface Content {
        data class Blocked(
            val notice: EmptyVs2
        ) : Content

        data class Form(
            val shortcut: String,
            val fullMessage: String,
            val fullMessageError: TextValue? = null,
            val evroLin: EvroLin,
            val showDelete: Boolean,
        ) : Content
    }
}
