/*
 * Pairs the selected comment-matching mode with its keyword list in one immutable value that can
 * be copied.
 */
package com.evrilin.ui.automations.base.presentation.commentcontains

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.emptyImmutableList

data class CommentContainsVs(
    val selection: Selection,
    val keywords: ImmutableList<String>,
) {
    companion object {
        /**
         * Starting state: SpecificWords mode with an empty keyword list.
         */
        val Idle = CommentContainsVs(
            selection = Selection.SpecificWords,
            keywords = emptyImmutableList(),
        )
    }

    enum class Selection { AnyWord, SpecificWords }
}
