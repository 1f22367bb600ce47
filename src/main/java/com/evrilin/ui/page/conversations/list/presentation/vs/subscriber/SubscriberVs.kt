/*
 * Holds the display values for one list row: a required avatar and primary text, plus an optional
 * avatar badge, secondary text, right-side text and right-side icon.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.subscriber

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * Data-class equality includes id, so rows built without an explicit id compare equal only if
 * their randomId() values match.
 */
data class SubscriberVs(
    override val id: String = randomId(),
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val avatar: ImageValue,
    val avatarBadge: ImageValue? = null,
    val primaryText: TextValue,
    val secondaryText: TextValue? = null,
    val rightText: TextValue? = null,
    val rightIcon: ImageValue? = null
) : ItemVs
