/*
 * Holds the data for one DalleDor chat item: id identifies it, payload is the action
 * InDalleDorDelegate forwards to its callback, title and message supply the content, and
 * decoration, group and reactions default to null.
 */
package com.evrilin.ui.livechat2.presentation.items.stories.`in`

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.common.InLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorVs

data class InDalleDorVs(
    override val id: String,
    override val payload: DalleDorPayloadAction,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val title: TextValue,
    val message: DalleDorVs,
    val reactions: TextValue? = null
): ItemVs, InLiveChatMessageVs
