/*
 * Describes one switch row: a text, an image resource id, and mutable checked and editable flags
 * that the row's switch listener and binding read and change.
 */
package com.evrilin.common.presentation.textwithswitch

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.TextValue

data class TextWithEvroLin(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val text: TextValue,
    val image: Int,
    var checked: Boolean,
    var editable: Boolean = true
) : ItemVs
