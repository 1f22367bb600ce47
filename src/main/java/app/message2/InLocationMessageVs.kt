/*
 * Holds the display data of a message that carries a location, and reports progress under that
 * message.
 */
package app.message2

import app.ui.loading.MessageMeta
import app.ui.loading.ProgressSource
import location.LocationVs

data class InLocationMessageVs(
    override val id: String,
    val messageId: Long,
    val meta: MessageMeta?,
    val reactions: String?,
    val location: LocationVs,
) : ProgressSource {
    /**
     * Progress is keyed by the numeric messageId rather than the string id.
     */
    override val progressProviderId: Long
        get() = messageId
}
