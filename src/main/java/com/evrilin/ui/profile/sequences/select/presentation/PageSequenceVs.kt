/*
 * Builds list-item view state for a sequence: toVs copies a SequenceSpecDto's id (as a string),
 * name and subscriber count into a PageSequenceVs, keeps the DTO as payload and leaves decoration
 * and group null.
 */
package com.evrilin.ui.profile.sequences.select.presentation

import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars

data class PageSequenceVs(
    override val id: String,
    override val decoration: Decoration? = null,
    override val payload: SequenceSpecDto,
    override val group: Group? = null,
    val icon: ImageValue,
    val text: TextValue,
    val count: TextValue
) : ItemVs

/**
 * The caller supplies the icon; every other value comes from the receiver DTO.
 */
fun SequenceSpecDto.toVs(
    icon: ImageValue
) = PageSequenceVs(
    id = id.toString(),
    payload = this,
    icon = icon,
    text = (name as CharSequence).toTextValueChars(),
    count = subscriberCount.toTextValueChars()
)
