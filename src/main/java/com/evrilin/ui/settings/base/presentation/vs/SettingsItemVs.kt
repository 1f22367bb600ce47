/*
 * Immutable ItemVs view state for an entry with text and an image held as an Int.
 */
package com.evrilin.ui.settings.base.presentation.vs

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.widget.adapter.decoration.Decoration
import java.util.UUID

/**
 * The payload is required but typed as Any; an omitted id becomes a fresh random UUID.
 */
data class SettingsItemVs(
    override val id: String = UUID.randomUUID().toString(),
    override val payload: Any,
    override val decoration: Decoration? = null,
    val text: TextValue,
    val image: Int
) : ItemVs
