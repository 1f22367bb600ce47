/*
 * Describes the screens reachable from live chat navigation. Each variant pairs a NavDestination
 * with a lambda that builds a new fragment from the variant's own properties. The pager adapter
 * turns a list of these into pages and calls the lambda only when a page fragment is needed.
 */
package com.evrilin.ui.livechat

import androidx.fragment.app.Fragment
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.flags.v2.FeatureToggles
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.audience.base.presentation.AudienceFragmentArgs
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragmentArgs
import com.evrilin.ui.home.presentation.HomeFragment
import com.evrilin.ui.home.presentation.HomeFragmentArgs
import com.evrilin.ui.livechat3.host.presentation.LiveChatHostFragment
import com.evrilin.ui.livechat3.host.presentation.LiveChatHostFragmentArgs
import com.evrilin.ui.page.PageFragment
import com.evrilin.ui.page.PageFragmentArgs

/**
 * Only the constructor properties of each data subclass count in equals, hashCode and toString.
 * navDestination and fragmentFactory live in this base class, so they are left out.
 */
sealed class NavigationItem(
    val navDestination: NavDestination,
    val fragmentFactory: () -> Fragment
) {

    data class Home(val pageId: Page.Id) : NavigationItem(
        navDestination = NavDestination.HOME,
        fragmentFactory = { HomeFragment(HomeFragmentArgs(pageId)) }
    )

    /**
     * The toggle is read each time the factory runs, not when this item is built, so a later page
     * creation picks up its current value.
     */
    data class LiveChat(
        val pageId: Page.Id,
        val userId: User.Id?,
        val messageId: Message.Id?,
        val channelId: ChannelId?,
        val featureToggles: FeatureToggles
    ) : NavigationItem(
        navDestination = NavDestination.LIVE_CHAT,
        fragmentFactory = {
            // The compose-based live chat host replaces the legacy page screen when the toggle is on
            if (featureToggles.conversationListComposeEnabled.value) {
                LiveChatHostFragment(LiveChatHostFragmentArgs(pageId, userId, messageId, channelId))
            } else {
                // Both branches receive the same four arguments, with null ids passed as they are.
                PageFragment(PageFragmentArgs(pageId, userId, messageId, channelId))
            }
        }
    )

    data class AutomationsV2(val pageId: Page.Id) : NavigationItem(
        navDestination = NavDestination.AUTOMATIONS,
        fragmentFactory = { AutomationListFragment(AutomationListFragmentArgs(pageId)) }
    )

    data class Audience(val pageId: Page.Id) : NavigationItem(
        navDestination = NavDestination.AUDIENCE,
        fragmentFactory = { AudienceFragment(AudienceFragmentArgs(pageId)) }
    )
}
