/*
 * Models each main-screen destination as a tab paired with a lambda that builds that tab's
 * fragment on request. The lambda receives a FragmentManager, but only Automations2 reads it; the
 * other variants put their ids into a generated args Bundle. Automations2 instead passes its
 * params to saveParamsToStore on the manager's first fragment and gives the new fragment only the
 * returned id.
 */
package com.evrilin.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evrilin.common.navigation.saveParamsToStore
import com.evrilin.common.navigation.setParamsId
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.audience.base.presentation.AudienceFragment
import com.evrilin.ui.audience.base.presentation.AudienceFragmentArgs
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragmentArgs
import com.evrilin.ui.automations.list2.base.presentation.AutomationListFragment2
import com.evrilin.ui.automations.list2.base.presentation.AutomationListParams
import com.evrilin.ui.home.presentation.HomeFragment
import com.evrilin.ui.home.presentation.HomeFragmentArgs
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragment
import com.evrilin.ui.livechat.host.base.presentation.LiveChatHostFragmentArgs

/**
 * Automations and Automations2 both report the AUTOMATIONS tab, so the tab alone does not identify
 * the variant.
 */
sealed class NavigationItem(
    val tab: MainScreenTab,
    val fragmentFactory: (FragmentManager) -> Fragment
) {
    data class Automations(
        val pageId: Page.Id
    ) : NavigationItem(
        tab = MainScreenTab.AUTOMATIONS,
        fragmentFactory = { AutomationListFragment().apply { arguments = AutomationListFragmentArgs(pageId).toBundle() } }
    )

    /**
     * This lambda runs on every fragment creation, so saveParamsToStore is called again each time.
     */
    data class Automations2(
        val pageId: Page.Id,
    ) : NavigationItem(
        tab = MainScreenTab.AUTOMATIONS,
        fragmentFactory = { fragmentManager ->
            val mainNavFragment = fragmentManager.fragments.getOrNull(0)
            val paramsId = mainNavFragment?.saveParamsToStore(AutomationListParams(pageId))

            if (mainNavFragment == null || paramsId == null) {
                // Throws IllegalStateException when the manager holds no fragments or
                // saveParamsToStore returns null, so the given manager must already hold at least
                // one fragment.
                error("MainNavigationFragment not found")
            }

            AutomationListFragment2().apply {
                setParamsId(paramsId)
            }
        }
    )

    data class Audience(
        val pageId: Page.Id
    ) : NavigationItem(
        tab = MainScreenTab.AUDIENCE,
        fragmentFactory = { AudienceFragment().apply { arguments = AudienceFragmentArgs(pageId).toBundle() } }
    )

    /**
     * userId, messageId and channelId may each be null and are passed to the args unchanged.
     */
    data class LiveChat(
        val pageId: Page.Id,
        val userId: User.Id?,
        val messageId: Message.Id?,
        val channelId: ChannelId?,
    ) : NavigationItem(
        tab = MainScreenTab.LIVE_CHAT,
        fragmentFactory = {
            LiveChatHostFragment().apply { arguments =
                LiveChatHostFragmentArgs(
                    pageId = pageId,
                    userId = userId,
                    messageId = messageId,
                    channelId = channelId
                ).toBundle()
            }
        }
    )
    data class Home(
        val pageId: Page.Id
    ) : NavigationItem(
        tab = MainScreenTab.HOME,
        fragmentFactory = { HomeFragment().apply { arguments = HomeFragmentArgs(pageId).toBundle() } }
    )
}
