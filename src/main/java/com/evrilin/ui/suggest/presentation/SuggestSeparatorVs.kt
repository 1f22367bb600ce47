/*
 * Describes a list item that carries only the shared ItemVs fields, each of them with a default.
 */
package com.evrilin.ui.suggest.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId

/**
 * Each instance created without an id gets one from randomId(), and data-class equality compares
 * that id too.
 */
data class SuggestSeparatorVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null
) : ItemVs
