/*
 * State of an outgoing template message: an optional header, a body, an optional footer and
 * keyboard buttons. A helper joins its text parts for the text menu.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.template

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.OutLiveChatMessageVs
import com.evrilin.ui.livechat3.conversation.presentation.items.file.FileVs

/**
 * Only reactions, meta and keyboard have defaults. header and footer are nullable but must be
 * passed.
 */
data class OutTemplateMessageVs(
    override val id: String,
    override val messageId: Long,
    override val isBotMessage: Boolean,
    override val reactions: String? = null,
    override val avatar: MessageAvatarVs?,
    override val meta: MessageMetaVs? = null,
    val header: Header?,
    val body: String,
    val footer: String?,
    val keyboard: ImmutableList<Button>? = null,
) : OutLiveChatMessageVs {

  /**
   * Only a Text header adds to the menu text. Document, Image and Video headers are left out
   * there.
   */
  sealed class Header {
    data class Document(val file: FileVs) : Header()
    data class Image(val url: String) : Header()
    data class Video(val url: String) : Header()
    data class Text(val text: String) : Header()
  }

  data class Button(
      val text: String,
      val icon: Int? = null,
  )
}

/**
 * Safe cast, so a Document, Image or Video header gives null, the same as having no header.
 */
private fun OutTemplateMessageVs.Header.textOrNull(): String? =
    (this as? OutTemplateMessageVs.Header.Text)?.text

// Header text (if any), body and footer joined line by line.
fun OutTemplateMessageVs.toTextMenuContent(): TextValue2 = TextValue2.CombinedTextValue(
    header?.textOrNull(),
    body,
    footer,
    separator = "\n"
)
