/*
 * One listener class serves two roles, chosen by kind. With kind 0, owner is a
 * TabbedConversationFragment: each selected tab tracks a channel-changed analytics event and
 * stores that channel's id on the fragment. With any other kind, owner is a ViewPager2, which is
 * scrolled with animation to the selected tab's page. Unselect and reselect events do nothing in
 * either role.
 */
package app.conversation.tabs

import androidx.viewpager2.widget.ViewPager2
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.conversation.base.presentation.TabbedConversationFragment
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.ChannelParam
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.SubIdParam
import tablayout.TabChangeListener
import tablayout.TabSelection
import tracking.AnalyticsTracker

/**
 * owner is cast at every call according to kind, so an owner of the wrong type throws
 * ClassCastException.
 */
class TabbedConversationListener(
    private val owner: Any,
    private val kind: Int,
) : TabChangeListener {
    override fun onTabSelected(tab: TabSelection) {
        when (kind) {
            0 -> {
                val fragment = owner as TabbedConversationFragment
                val analytics: AnalyticsTracker = fragment.analytics
                val pageId: Page.Id = fragment.viewModel.conversationId.pageId
                val userId: User.Id = fragment.viewModel.conversationId.userId
                // The tab position indexes the view model's channels directly, so the tabs must be
                // in the same order as that list. A position outside the list throws.
                val channel: ConversationBo.Channel = fragment.viewModel.channels[tab.position]
                val dialogTitleInstagramChannel: AccountIdParam = toAccountIdParam(pageId)
                val subIdParam: SubIdParam = toSubIdParam(userId)
                // Each known channel subtype maps to a fixed analytics string. A subtype not
                // listed here throws NoWhenBranchMatchedException.
                val sb = when (channel) {
                    is ConversationBo.Channel.Facebook -> ChannelParam("fb")
                    is ConversationBo.Channel.Instagram -> ChannelParam("instagram")
                    is ConversationBo.Channel.Telegram -> ChannelParam("telegram")
                    is ConversationBo.Channel.Whatsapp -> ChannelParam("whatsapp")
                    is ConversationBo.Channel.Sms -> ChannelParam("sms")
                    is ConversationBo.Channel.TikTok -> ChannelParam("tiktok")
                    is ConversationBo.Channel.FbGuestChat -> ChannelParam("fb_guest")
                    is ConversationBo.Channel.Unknown -> ChannelParam("unknown")
                    else -> throw NoWhenBranchMatchedException()
                }
                // The event is tracked before selectedChannelId is updated.
                analytics.track(Dialog.Title.ChannelChangedEvent(dialogTitleInstagramChannel, subIdParam, sb))
                fragment.selectedChannelId = fragment.viewModel.channels[tab.position].id
            }

            else -> (owner as ViewPager2).setCurrentItem(tab.position, true)
        }
    }

    override fun onTabUnselected(tab: TabSelection) {
        when (kind) {
            0 -> {}

            else -> {}
        }
    }

    override fun onTabReselected(tab: TabSelection) {
        when (kind) {
            0 -> {}

            else -> {}
        }
    }

    private fun ignorePageScrolled(tab: TabSelection) {
    }

    private fun ignorePageScrollStateChanged(tab: TabSelection) {
    }
}
