/*
 * Chat item holding an ImageMessageVs with its ids and optional reactions.
 */
package app.livechat.imagemessage

import chatitems.ChatItemVs
import app.imagemessage.ImageMessageVs

data class InImageMessageVs(
    override val id: String,
    override val messageId: Long,
    val reactions: String?,
    val imageMessage: ImageMessageVs
): ChatItemVs
