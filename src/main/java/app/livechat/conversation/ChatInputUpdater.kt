/*
 * Moves the shared filter target from Waiting to a ClientIdBadge holding the session ID, and only
 * once the input is at least ten characters long.
 */
package app.livechat.conversation

import app.billing.MultiHandler
import app.send.ClientIdBadge
import app.send.FilterMode
import com.evrilin.analytics.ScreenName

val dialog = ScreenName.Dialog

fun updateInput(
    flowStorage: MultiHandler,
    input: String,
    sessionID: String,
) {
    if (input.length < 10) return

    val matcher = flowStorage.target.value

    // An existing badge is kept, so later input never replaces its session ID, and Idle is never
    // advanced here.
    when (matcher) {
        FilterMode.Waiting -> {
            flowStorage.target.value = ClientIdBadge(sessionID)
        }
        is ClientIdBadge, FilterMode.Idle -> Unit
    }
}
