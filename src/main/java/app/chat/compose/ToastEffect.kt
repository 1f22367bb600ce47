/*
 * Sends one string-resource message through the owner when run: mode 0 sends the
 * all-threads-closed string, any other mode the subtitle_empty_view_oops string.
 */
package app.chat.compose

import com.evrilin.R

class ToastEffect(
    private val mode: Int,
    private val owner: ConversationListViewModel
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                EventSendersKt.sendStringRes(owner, R.string.live_chat_settings_all_threads_closed)
            }
            else -> {
                EventSendersKt.sendStringRes(owner, R.string.subtitle_empty_view_oops)
            }
        }
    }
}
