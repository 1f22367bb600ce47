/*
 * Immutable state of one description row, read by DescriptionDelegate; setting linked to true
 * makes its text be treated as HTML with links.
 */
package com.evrilin.ui.settings.common

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class DescriptionVs(
	override val id: String = randomId(),
	override val payload: Any? = null,
	override val decoration: Decoration? = null,
	override val group: Group? = null,
	val text: TextValue,
	val linked: Boolean = false
) : ItemVs
