/*
 * Describes one message-tag row as immutable data, with the tag itself as the payload.
 */
package com.evrilin.ui.conversation.contenttype.tags.vs

import com.evrilin.common.presentation.vs.ImageValue
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.domain.entity.MessageTag
import com.evrilin.widget.adapter.decoration.Decoration

/**
 * Data-class equality compares every field, so two items with the same id are unequal when only
 * enabled differs.
 */
data class MessageTagItemVs(
    override val id: String,
    override val payload: MessageTag,
    override val decoration: Decoration? = null,
    val icon: ImageValue,
    val text: TextValue,
    val description: TextValue,
    val enabled: Boolean
) : ItemVs
