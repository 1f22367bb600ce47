/*
 * Immutable ItemVs view state for an entry that shows only text.
 */
package com.evrilin.ui.settings.base.presentation.vs

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.widget.adapter.decoration.Decoration
import java.util.UUID

/**
 * The default id is a fresh random UUID, so two labels built with equal text still compare
 * unequal.
 */
data class LabelVs(
    override val id: String = UUID.randomUUID().toString(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    val text: TextValue
) : ItemVs
