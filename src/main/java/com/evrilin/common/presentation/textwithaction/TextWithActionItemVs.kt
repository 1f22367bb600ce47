/*
 * Describes one text-with-action row: identity and list metadata from ItemVs, plus the icons,
 * texts, action button state and flags that the delegate binds.
 */
package com.evrilin.common.presentation.textwithaction

import com.evrilin.common.presentation.progressbutton.ProgressButtonVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * Only id and title are required; a null action hides the button, and with clickable false bind
 * sets no row click listener.
 */
data class TextWithActionItemVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue? = null,
    val title: TextValue,
    val subtitle: TextValue? = null,
    val enabled: Boolean = true,
    val action: ProgressButtonVs? = null,
    val iconRight: ImageValue? = null,
    val clickable: Boolean = true,
) : ItemVs
