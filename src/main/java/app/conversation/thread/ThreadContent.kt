/*
 * Holds the loaded messages, the contact's name and an optional avatar URL.
 */
package app.conversation.thread

import app.util.TrackedArrayList

data class Content(
    val messages: TrackedArrayList<*>,
    val contactName: String,
    val avatarUrl: String?
) : EmptyResult
