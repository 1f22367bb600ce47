/*
 * Immutable value for one conversation list: id, title, alias and an enabled flag.
 */
package app.chat.compose

import alias.Alias
import textvalue.Text

internal data class ConversationList(
    val id: String,
    val title: Text,
    val alias: Alias,
    val isEnabled: Boolean,
)
