/*
 * Holds the display state of a list item whose payload is a PageTagDto and which shows an icon and
 * a text; decoration and group default to null, so callers give only id, payload, icon and text.
 */
package com.evrilin.ui.profile.tags.select.presentation.vs

import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class PageTagVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: PageTagDto,
    override val group: Group? = null,
    val icon: ImageValue,
    val text: TextValue
) : ItemVs
