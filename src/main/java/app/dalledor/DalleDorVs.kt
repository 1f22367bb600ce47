/*
 * Holds what is needed to show one message: title and subtitle text, optional meta and url, the
 * source, a bot flag and a placement.
 */
package app.dalledor

import app.ui.loading.MessageMeta
import app.ui.loading.Placement
import textvalue.FormattedText

data class DalleDorVs(
    val title: FormattedText,
    val subtitle: FormattedText,
    val meta: MessageMeta?,
    val isBot: Boolean,
    val url: String?,
    val source: DalleDorSource,
    val messageType: Placement,
) {
    /**
     * Shortcut for the usual case: it sets isBot to false and messageType to Placement.IN, so
     * callers pass only the other five fields.
     */
    constructor(
        title: FormattedText,
        subtitle: FormattedText,
        meta: MessageMeta?,
        url: String?,
        source: DalleDorSource,
    ) : this(
        title = title,
        subtitle = subtitle,
        meta = meta,
        isBot = false,
        url = url,
        source = source,
        messageType = Placement.IN
    )

}
