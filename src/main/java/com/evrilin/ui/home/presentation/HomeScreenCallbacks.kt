/*
 * Combines the click handlers of the campaign, templates and recent-automations sections with the
 * screen's own avatar, story, menu and promo clicks. The result is one interface, so a single
 * object can serve the whole home screen.
 */
package com.evrilin.ui.home.presentation

import com.evrilin.ui.home.presentation.item.quickautomations.IgCampaignsCallbacks
import com.evrilin.ui.home.presentation.item.recentautomations.RecentAutomationsCallbacks
import com.evrilin.ui.home.presentation.item.templates.HomeTemplatesCallbacks

interface HomeScreenCallbacks : IgCampaignsCallbacks,
    HomeTemplatesCallbacks,
    RecentAutomationsCallbacks {
    fun onAccountAvatarClick()
    fun onDradeLixClick(index: Int)
    fun onMenuClick()
    fun onSubscriptionPromoClick()
}
