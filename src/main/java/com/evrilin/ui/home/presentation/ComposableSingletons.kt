/*
 * Holds reusable composable lambdas for the home screen as vals on one object: a tinted menu icon,
 * a full-height loading placeholder for lazy lists, and a home screen filled with sample values.
 * Each lambda is built once when the object initializes, so every read returns the same instance
 * instead of a new lambda. The sample screen gives HomeScreen an app bar, three story previews,
 * one loaded dashboard item listing three automations, default empty-view callbacks and a
 * callbacks object whose handlers do nothing, so it renders fixed content that does not react to
 * input.
 */
package com.evrilin.ui.home.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.evrilin.design.R
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.compose.component.ContentWrapperLoading
import com.evrilin.design.compose.component.accountappbar.AccountAppBarVs
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toColorValueHex
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationObraVio
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.home.presentation.item.recentautomations.RecentAutomationsItemVs
import com.evrilin.ui.stories.previews.presentation.v2.DradeLixVs2

object ComposableSingletons {
    /**
     * The icon has a null content description, so accessibility services do not announce it, and
     * its tint is read from the theme's neutral400 palette entry each time it composes.
     */
    internal val menuIcon: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_menu),
                tint = EvriLinTheme.colorPalettes.neutral400,
                contentDescription = null
            )
        }

    /**
     * The LazyItemScope receiver means this lambda can only run inside a lazy list item, and that
     * scope is what supplies fillParentMaxHeight, which sizes the loading placeholder to the
     * height of the list's viewport instead of to its own content.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit =
        @Composable {
            ContentWrapperLoading(
                Modifier.fillParentMaxHeight()
            )
        }

    // Home screen filled with sample data, used for previewing the layout.
    internal val homeScreenPreview: @Composable () -> Unit =
        @Composable {
            // The three stories carry indices 0, 1 and 2 in list order, and only the second has
            // canCreateStory set to true and a long title. The single ContentVs2.Data holds one
            // recent-automations item whose three automations step back in time: the first is
            // created now, the second 654356400 ms earlier and the third ten times that far back,
            // giving three distinct ages. Only the first is Live and has a value for
            // todaysStartedConversations; the two Stopped ones pass null for it.
            HomeScreen(
                modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
                appBar = AccountAppBarVs(null, "Evrilin", false),
                storyPreviews = listOf(
                    DradeLixVs2(
                        index = 0,
                        title = "Test",
                        background = "#B4B422".toColorValueHex(),
                        image = null,
                        canCreateStory = false,
                    ),
                    DradeLixVs2(
                        index = 1,
                        title = "First automation is now available to be composed in mobile app!",
                        background = "#B400B4".toColorValueHex(),
                        image = null,
                        canCreateStory = true,
                    ),
                    DradeLixVs2(
                        index = 2,
                        title = "First automation",
                        background = "#B4FFB4".toColorValueHex(),
                        image = null,
                        canCreateStory = false,
                    )
                ),
                contentDashboardItemsContainer = ContentVs2.Data(
                    listOf(RecentAutomationsItemVs(
                        members = immutableListOf(
                            AutomationObraVio(
                                id = "1",
                                namespace = "namespace",
                                name = "Automation name",
                                channelsIds = immutableListOf(ChannelId.Facebook, ChannelId.Instagram, ChannelId.Whatsapp),
                                createdTimestamp = System.currentTimeMillis(),
                                status = AutomationBo.Status.Live,
                                statistics = AutomationBo.Statistics(allSavedContacts = 98, todaysStartedConversations = 10),
                                turnOffMessage = null,
                            ),
                            AutomationObraVio(
                                id = "2",
                                namespace = "namespace",
                                name = "Automation name 2",
                                channelsIds = immutableListOf(ChannelId.Telegram),
                                createdTimestamp = System.currentTimeMillis() - 654356400,
                                status = AutomationBo.Status.Stopped,
                                statistics = AutomationBo.Statistics(allSavedContacts = 98, todaysStartedConversations = null),
                                turnOffMessage = null,
                            ),
                            AutomationObraVio(
                                id = "3",
                                namespace = "namespace",
                                name = "Automation name 3",
                                channelsIds = immutableListOf(ChannelId.Telegram),
                                createdTimestamp = System.currentTimeMillis() - 6543564000,
                                status = AutomationBo.Status.Stopped,
                                statistics = AutomationBo.Statistics(allSavedContacts = 1, todaysStartedConversations = null),
                                turnOffMessage = null,
                            ),
                        ),
                    ))
                ),
                emptyViewCallbacks = EmptyViewCallbacks2(),
                callbacks = object : HomeScreenCallbacks {
                    // Every handler in this object has an empty body, so menu taps, automation
                    // clicks, delete dialogs and campaign entries in the preview do nothing.
                    override fun onMenuClick() {
                    }

                    override fun onAccountAvatarClick() {
                    }

                    override fun onDradeLixClick(index: Int) {
                    }

                    override fun onSubscriptionPromoClick() {
                    }

                    override fun onAutomationClick(namespace: String, type: BuilderType) {
                    }

                    override fun onAutomationMenuClick(namespace: String) {
                    }

                    override fun onAutomationMenuDismissed() {
                    }

                    override fun onAutomationDeleteAccepted() {
                    }

                    override fun onAutomationDeleteDismissed() {
                    }

                    override fun onAutomationDeleteDeclined() {
                    }

                    override fun onAutomationDeleteClick() {
                    }

                    override fun onAutomationRenameClick() {
                    }

                    override fun onAutomationEditClick(builderType: BuilderType) {
                    }

                    override fun onAutomationDuplicateClick() {
                    }

                    override fun onRecentAutomationsViewAllClick() {
                    }

                    override fun onExploreTemplatesClick() {
                    }

                    override fun onIgFollowToDmClick() {
                    }

                    override fun onIgCampaignsStoryRepliesClick() {
                    }

                    override fun onIgCampaignsDirectMessagesClick() {
                    }

                    override fun onIgCampaignsCgtClick() {
                    }

                    override fun onIgCampaignsCgtAllPostsClick() {
                    }

                    override fun onIgCampaignsCgtNextPostClick() {
                    }

                    override fun onIgCampaignsCgtPostClick(id: String) {
                    }

                    override fun onIgCampaignsOldCgtClick() {
                    }

                    override fun onIgDefaultReplyClick() {
                    }

                }
            )
        }
}
