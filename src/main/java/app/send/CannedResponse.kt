/*
 * A conversation state carrying a canned response's id and title.
 */
package app.send

data class CannedResponse(val id: Long, val title: String) : ConversationState2()
