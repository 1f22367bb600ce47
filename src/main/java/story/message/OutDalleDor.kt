/*
 * Outgoing story message item that counts as interactive only for bot messages and reports its
 * message id as its duration; toString prints the OutDalleDorVs label.
 */
package story.message

import com.evrilin.ui.livechat.conversation.base.presentation.items.stories.DalleDorVs
import app.ui.loading.InteractiveState
import app.util7.Avatar
import textvalue.FormattedText

data class OutDalleDor(
        override val id: String,
        val messageId: Long,
        val botMessage: Boolean,
        val avatar: Avatar?,
        val reactions: String?,
        val title: FormattedText,
        val message: DalleDorVs
) : InteractiveState {
    override fun isInteractive(): Boolean = botMessage
    /**
     * The duration is messageId unchanged, not a separately measured time span.
     */
    override fun duration() = messageId

    /**
     * Prints the OutDalleDorVs name rather than the class name.
     */
    override fun toString() =
        "OutDalleDorVs(id=$id, messageId=$messageId, isBotMessage=$botMessage, avatar=$avatar, " +
            "reactions=$reactions, title=$title, message=$message)"
}
