/*
 * Holds the immutable display state for an outgoing template message: an optional header of one of
 * four kinds, body text, an optional footer and optional buttons, plus the shared list-item fields
 * for identity, decoration, grouping, avatar, meta and reactions.
 */
package com.evrilin.ui.livechat2.presentation.items.template

import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageItem2
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat2.presentation.items.common.file.FileVs

/**
 * As a data class, two instances with equal fields compare equal, and copy can change one field
 * while keeping the rest.
 */
data class OutTemplateMessageVs(
    override val id: String,
    override val payload: Any? = null,
    override val decoration: Decoration? = null,
    override val group: Group? = null,
    override val mId: String?,
    val reactions: String? = null,
    val avatar: MessageAvatarVs?,
    val meta: MessageMetaVs? = null,
    val header: Header?,
    val body: String,
    val footer: String?,
    val keyboard: ImmutableList<Button>? = null,
    override val isBotMessage: Boolean,
) : ItemVs, OutLiveChatMessageVs, MessageItem2 {
    /**
     * Sealed, so a when expression over a header must handle all four kinds.
     */
    sealed class Header {
        data class Text(val text: String) : Header()
        data class Image(val url: String) : Header()
        data class Video(val url: String) : Header()
        data class Document(val file: FileVs) : Header()
    }

    /**
     * The icon defaults to null, so a button can be built from its text alone.
     */
    data class Button(val text: String, val icon: Int? = null)
}
