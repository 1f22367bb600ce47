/*
 * Combined state holding the labels menu content and whether saving is in progress.
 */
package app.livechat.conversation

import app.messaging.ContentBase

data class LabelsMenu(
    val value: ContentBase,
    val isSaving: Boolean
) : CombinedState
