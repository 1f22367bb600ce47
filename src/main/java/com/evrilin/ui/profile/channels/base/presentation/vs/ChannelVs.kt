/*
 * Holds the display state for one channel row: the ChannelBo payload plus its icon, primary and
 * optional secondary text, and trailing icon. It also carries the decoration and group fields that
 * ItemVs requires.
 */
package com.evrilin.ui.profile.channels.base.presentation.vs

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.domain.entity.ChannelBo

/**
 * Because id defaults to randomId(), two instances built from the same payload without an explicit
 * id are not equal as data classes.
 */
data class ChannelVs(
    override val id: String = randomId(),
    override val payload: ChannelBo,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val icon: ImageValue? = null,
    val primaryText: TextValue,
    val secondaryText: TextValue? = null,
    val rightIcon: ImageValue? = null,
) : ItemVs
