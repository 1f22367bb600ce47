/*
 * Holds the state of a user-input step block: the ItemVs identity fields, the question text, the
 * reply card's title, subtitle and icon, and a lazily called supplier of context-menu items that
 * only the secondary constructor can set.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body.userinput

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.component.icon.IconVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.value.TextValue

data class AutomationUserInputBlockVs(
	override val id: String,
	override val payload: AutomationUserInputBlockPayloadAction? = null,
	override val decoration: Decoration? = null,
	override val group: Group? = null,
	val text: TextValue,
	val replyVs: ReplyVs,
) : ItemVs {

	// Declared outside the primary constructor, so it takes no part in equals, hashCode, toString or copy.
	var contextMenuItems: () -> List<ContextMenuItemVs> = { emptyList() }
		private set

	/**
	 * Copy goes through the primary constructor, so a copied instance falls back to the empty menu
	 * list.
	 */
	constructor (
		id: String,
		payload: AutomationUserInputBlockPayloadAction? = null,
		decoration: Decoration? = null,
		group: Group? = null,
		text: TextValue,
		replyVs: ReplyVs,
		contextMenuItems: () -> List<ContextMenuItemVs>,
	) : this(id, payload, decoration, group, text, replyVs) {
		this.contextMenuItems = contextMenuItems
	}

	/**
	 * As a primary-constructor value, it takes part in the block's equality.
	 */
	data class ReplyVs(
		val title: TextValue,
		val subtitle: TextValue,
		val icon: IconVs,
	)
}
