/*
 * Turns a BadRequest whose spec title is paid_seat_user or subscriber_id into the matching
 * LiveChatException, carrying the description, or an empty string when it is absent, with the
 * original as cause; anything else is returned unchanged.
 */
package livechat

import api.error.BadRequest
import com.evrilin.ui.livechat.common.domain.LiveChatException

object LiveChatErrors {
    fun mapError(e: Throwable): Throwable {
        if (e is BadRequest) {
            // A BadRequest without info or spec is returned as it is.
            val spec = e.info?.spec ?: return e
            val title = spec.title
            val description = spec.description ?: ""
            return when (title) {
                "paid_seat_user" -> LiveChatException.NoSeat(message = description, cause = e)
                "subscriber_id" -> LiveChatException.AccessDenied(message = description, cause = e)
                else -> e
            }
        }
        return e
    }
}
