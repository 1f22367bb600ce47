/*
 * Receives comment-matching events: switching mode, and adding or deleting a keyword.
 */
package com.evrilin.ui.automations.base.presentation.commentcontains

interface CommentContainsCallbacks {
    fun onAnyWordClick()
    fun onSpecificWordsClick()
    fun onSpecificWordAddClick(keyword: String)
    fun onSpecificWordDeleteClick(keyword: String)
}
