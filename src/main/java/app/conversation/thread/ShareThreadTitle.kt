/*
 * Emits a share-text event whose value is the channel title built from the icon type, page name
 * and channel id, labeled with the share-thread-title string.
 */
package app.conversation.thread

import app.channels.events.ShareTextAction
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import conversation.ToolbarIconType
import sharing.getChannelTitle

class ShareThreadTitle(
    private val presenter: ConversationViewModel,
    private val pair: Pair<ToolbarIconType, Page>,
    private val channelId: ChannelId
) {

    suspend fun share() {
        // The event is sent through the view model's event channel.
        presenter.eventChannel.tryEmit(
            ShareTextAction(
                value = getChannelTitle(pair.first, pair.second.name, channelId),
                text = TextViewBinder.clean(R.string.quick_actions_menu_share_thread_title)
            )
        )
    }
}
