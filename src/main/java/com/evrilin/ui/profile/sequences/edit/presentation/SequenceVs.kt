/*
 * Immutable state for one row in the sequence edit list, holding display texts, checkbox and
 * clickability flags, with the wrapped sequence as payload.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.profile.base.presentation.SequenceWithState

/**
 * Data class equality covers every field, so any changed value counts as changed content.
 */
data class SequenceVs(
    override val id: String,
    override val payload: SequenceWithState,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    val count: TextValue,
    val checked: Boolean,
    val clickable: Boolean,
) : ItemVs
