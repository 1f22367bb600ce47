/*
 * Holds the snippet editor's display state, including an action button with enabled and progress
 * flags.
 */
package com.evrilin.ui.conversation.snippet.edit.presentation

import com.evrilin.design.component.switcher.EvroLin
import com.evrilin.design.value.TextValue

data class EditSnippetScreenVs(
	val title: TextValue,
	val action: Action,
	val shortcut: String,
	val fullMessage: String,
	val fullMessageError: TextValue? = null,
	val evroLin: EvroLin,
	val showDelete: Boolean
) {
	/**
	 * True when message, shortcut or switch state differ; title, action, error and showDelete are
	 * ignored.
	 */
	fun isChanged(other: EditSnippetScreenVs): Boolean {
		return fullMessage != other.fullMessage ||
			shortcut != other.shortcut ||
			evroLin.isChecked != other.evroLin.isChecked
	}

	data class Action(
		val title: TextValue,
		val enabled: Boolean,
		val progress: Boolean
	)

	companion object
}
