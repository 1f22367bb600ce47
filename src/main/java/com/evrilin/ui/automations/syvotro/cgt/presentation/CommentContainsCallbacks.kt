/*
 * Receives user actions for picking any word or editing a keyword list.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

interface CommentContainsCallbacks {

    fun onAnyWordClick()

    fun onSpecificWordsClick()

    fun onSpecificWordAddClick(keyword: String)

    fun onSpecificWordDeleteClick(keyword: String)
}
