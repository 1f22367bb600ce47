/*
 * Describes one list row holding a single text button, plus the id, payload, decoration and group
 * that ItemVs requires.
 */
package com.evrilin.design.component.button

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId

data class TextButtonItemVs(
    override val id: String = randomId(),
    override val payload: Any?,
    override val decoration: Decoration? = null,
    override val group: Group? = null,

    val button: TextButtonVs,
) : ItemVs
