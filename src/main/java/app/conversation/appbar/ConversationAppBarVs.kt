/*
 * Immutable view state for a conversation app bar, holding the avatar, name, assignee, labels,
 * pause flag and an optional status.
 */
package app.conversation.appbar

import app.collections.listOfItems
import app.messaging.ContentBase
import app.util.TrackedArrayList
import textvalue.CharSequenceText
import textvalue.Text

data class ConversationAppBarVs(
    val avatarUrl: String,
    val name: Text,
    val assignee: Text,
    val shouldShowLabels: Boolean,
    val labels: TrackedArrayList,
    val isPaused: Boolean,
    val status: ContentBase?,
) {

    companion object {

        /**
         * Blank starting value with empty strings, no labels and a null status; withStatus swaps
         * in only the status and keeps every other field.
         */
        val EMPTY = ConversationAppBarVs(
            avatarUrl = "",
            name = CharSequenceText(""),
            assignee = CharSequenceText(""),
            shouldShowLabels = false,
            labels = listOfItems(),
            isPaused = false,
            status = null,
        )

    }

    fun withStatus(status: ContentBase?): ConversationAppBarVs{
        return copy(status = status)
    }

}
