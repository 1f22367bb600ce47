/*
 * Describes one info banner as immutable list state. It carries identity, payload, decoration and
 * group from ItemVs, plus an icon, texts, an action button, an action icon, a background colour
 * and a sender avatar. In the primary constructor only actionButtonVs and backgroundColor have no
 * defaults, so callers must supply both. The secondary constructor takes a plain action text
 * instead and requires a non-null icon.
 */
package com.evrilin.common.presentation.infobanner

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * In the secondary constructor, action = null gives actionButtonVs = null, and a non-null action
 * becomes TextButtonVs(text = action). senderIcon is never passed there, so it stays null.
 */
data class InfoBannerVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val key: String? = null,
    val icon: ImageValue? = null,
    val title: TextValue? = null,
    val subtitle: TextValue? = null,
    val actionButtonVs: TextButtonVs?,
    val actionIcon: ImageValue? = null,
    val backgroundColor: Int,
    val senderIcon: ImageValue? = null,
) : ItemVs {

    // Wraps a plain action text into a text button.
    constructor(
        id: String = randomId(),
        payload: Any? = null,
        decoration: Decoration? = null,
        group: Group? = null,
        key: String? = null,
        icon: ImageValue,
        title: TextValue? = null,
        subtitle: TextValue? = null,
        action: TextValue? = null,
        actionIcon: ImageValue? = null,
        backgroundColor: Int,
    ) : this(
        id = id,
        payload = payload,
        decoration = decoration,
        group = group,
        key = key,
        icon = icon,
        title = title,
        subtitle = subtitle,
        actionButtonVs = action?.let { TextButtonVs(text = action) },
        actionIcon = actionIcon,
        backgroundColor = backgroundColor,
    )
}
