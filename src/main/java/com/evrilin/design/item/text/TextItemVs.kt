/*
 * Describes one text row for TextItemDelegate, where only text is required. An instance built
 * without an id gets a fresh randomId(); payload, decoration and group default to null.
 */
package com.evrilin.design.item.text

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.design.base.randomId

data class TextItemVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
) : ItemVs
