/*
 * Holds one card item as an immutable value implementing ItemVs, with fields for texts, images,
 * tint, link and state flags; as a data class its equals, hashCode and copy cover every
 * constructor field.
 */
package com.evrilin.common.presentation.card

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * Only icon, titleTop, description and enabled lack defaults; clickable defaults to true, selected
 * to false, and the rest to null.
 */
data class CardItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue,
    val iconBackground: ImageValue? = null,
    val titleTop: TextValue,
    val textRight: TextValue? = null,
    val iconRight: ImageValue? = null,
    val description: TextValue,
    val avatar: ImageValue? = null,
    val titleBottom: TextValue? = null,
    val backgroundTint: ColorValue? = null,
    val enabled: Boolean,
    val clickable: Boolean = true,
    val selected: Boolean = false,
    val link: String? = null
) : ItemVs
