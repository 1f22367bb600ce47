/*
 * Groups a card message's id, optional title and subtitle, keyboard, image and metadata into one
 * immutable value.
 */
package app.obravio

import app.ui.loading.MessageMeta
import app.util.TrackedArrayList

data class ObraVio(
    val messageId: Long,
    val title: String?,
    val subTitle: String?,
    val keyboard: TrackedArrayList<*>?,
    val image: CardImageVs?,
    val meta: MessageMeta?
)
