package com.evrilin.ui.conversation.contenttype.otn

import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.common.presentation.vs.toTextValueChars
import com.evrilin.domain.entity.OtnBo
import com.evrilin.widget.adapter.decoration.Decoration

/**
 * One one-time-notification topic row (OtnDelegate): the topic's caption and its token count.
 * The payload is the topic itself, which a tap hands back.
 */
data class OtnVs(
    override val id: String,
    override val payload: OtnBo,
    override val decoration: Decoration? = null,
    val reasonCaption: TextValue?,
    val tokenCount: TextValue?,
    val enabled: Boolean,
) : ItemVs

/** A row of the list; only a Pro page's rows are enabled (a non-Pro page shows the Pro banner above them). */
internal fun OtnBo.toVs(isPro: Boolean): OtnVs = OtnVs(
    id = id,
    payload = this,
    reasonCaption = caption.toTextValueChars(),
    tokenCount = tokensCount.toTextValueChars(),
    enabled = isPro,
)
