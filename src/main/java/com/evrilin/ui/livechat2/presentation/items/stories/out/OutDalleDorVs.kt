/*
 * Carries the display state of one chat item of this kind: its id, the payload action sent on
 * click, an optional decoration and group, a title, the DalleDorVs message content, an optional
 * loadable right icon and optional reactions text.
 */
package com.evrilin.ui.livechat2.presentation.items.stories.out

import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import com.evrilin.ui.livechat2.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorPayloadAction
import com.evrilin.ui.livechat2.presentation.items.stories.DalleDorVs

/**
 * Decoration, group and reactions default to null, so callers may omit them, while iconRight and
 * isBotMessage have no default and must always be passed, even when iconRight is null.
 */
data class OutDalleDorVs(
    override val id: String,
    override val payload: DalleDorPayloadAction,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    val iconRight: LoadableContentVs<ImageValue>?,
    val title: TextValue,
    val message: DalleDorVs,
    val reactions: TextValue? = null,
    override val isBotMessage: Boolean,
) : ItemVs, OutLiveChatMessageVs
