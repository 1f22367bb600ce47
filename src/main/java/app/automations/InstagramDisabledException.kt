/*
 * A Throwable that carries a TriggersPromoVideos value; message and cause are always null, so
 * toString gives its only text.
 */
package app.automations

import api.error.TriggersPromoVideos

data class InstagramDisabledException(val triggersPromoVideos: TriggersPromoVideos) :
    Throwable(null, null) {
    override val cause: Throwable? get() = null

    override val message: String? get() = null

    override fun toString(): String = "InstagramDisabled(triggersPromoVideos=$triggersPromoVideos)"
}
