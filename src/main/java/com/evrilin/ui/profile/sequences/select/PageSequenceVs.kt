/*
 * Row model for the select list: id and optional decoration from ItemVs, the SequenceSpec payload
 * handed back on click, and the icon, name and count values.
 */
package com.evrilin.ui.profile.sequences.select

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.widget.adapter.decoration.Decoration

data class PageSequenceVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: SequenceSpec,
    val icon: ImageValue,
    val text: TextValue,
    val count: TextValue
) : ItemVs
