/*
 * An item state made only of ItemVs fields, each with a default: LoaderWithTextVs() gets a fresh
 * randomId() id and a null payload, decoration and group.
 */
package com.evrilin.ui.page.conversations.filter.presentation.vs.loaderwithtext

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId

data class LoaderWithTextVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null
) : ItemVs
