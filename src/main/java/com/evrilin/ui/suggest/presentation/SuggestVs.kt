/*
 * Holds the display state of one suggestion item: the shared ItemVs identity, decoration and group
 * fields plus its text, background, border colour and an optional icon. The payload is narrowed
 * from the base type to SuggestPayload, so readers of this type get it already typed.
 */
package com.evrilin.ui.suggest.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.ui.suggest.domain.SuggestPayload

/**
 * Unlike the separator, id and payload have no defaults and must be supplied by the caller.
 */
data class SuggestVs(
    override val id: String,
    override val payload: SuggestPayload,
    override val decoration: Decoration? = null,
    override val group: Group? = null,

    val text: TextValue,
    val background: ColorValue,
    val borderColor: ColorValue,
    val icon: ImageValue.Resource? = null,
) : ItemVs
