/*
 * Draws the home screen's Instagram quick-automation group: a header above a vertical stack of
 * trigger cards, each wired to one method of IgCampaignsCallbacks. The view state
 * IgCampaignsItemVs picks which cards appear. createInWebViewEnabled switches between one plain
 * comment-trigger card and a pair: one card with a post carousel and one for the older flow. Two
 * more flags add the follow-to-DM and default-reply cards, while the story-reply and
 * direct-message cards always show. A preview feeds sample posts and no-op callbacks to draw the
 * non-web-view variant with every optional card on.
 */
package com.evrilin.ui.home.presentation.item.quickautomations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R.string
import com.evrilin.design.R
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.groupheader.GroupHeader
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.presentation.trigger.TriggerCard

/**
 * Holds no state of its own and redraws from state on each recomposition. Each click is passed on
 * as a method reference to callbacks, so the composable never decides what a click does.
 */
@Composable
fun IgCampaignsItem(
    modifier: Modifier = Modifier,
    state: IgCampaignsItemVs,
    callbacks: IgCampaignsCallbacks
) {
    // spacedBy puts 8dp between children, and the header's extra 4dp bottom padding makes the gap
    // under the header 12dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        GroupHeader(
            title = stringResource(string.home_screen_title_start_here),
            modifier = Modifier.padding(bottom = 4.dp)
        )

        // Both branches share the same title, subtitle and click handler. When this flag is true
        // there is no carousel and no old-flow card.
        if (state.createInWebViewEnabled) {
            TriggerCard(
                iconRes = R.drawable.ic_campaign_ig_post,
                title = stringResource(string.home_tab_instagram_automation_cgt_title),
                subtitle = stringResource(string.home_tab_instagram_automation_cgt_subtitle),
                onClick = callbacks::onIgCampaignsCgtClick,
            )
        } else {
            TriggerCard(
                iconRes = R.drawable.ic_campaign_ig_post,
                title = stringResource(string.home_tab_instagram_automation_cgt_title),
                subtitle = stringResource(string.home_tab_instagram_automation_cgt_subtitle),
                onClick = callbacks::onIgCampaignsCgtClick,
                bottomContent = {
                    val posts = state.posts
                    if (!posts.isNullOrEmpty()) {
                        // The carousel is drawn only for a non-null, non-empty list. For null or
                        // empty posts the bottom slot is composed but shows nothing. posts is read
                        // into a local val first so the null check smart-casts for the call below.
                        IgPostsCarousel(
                            posts = posts,
                            onPostClick = callbacks::onIgCampaignsCgtPostClick,
                            onAllPostsClick = callbacks::onIgCampaignsCgtAllPostsClick,
                            onNextPostClick = callbacks::onIgCampaignsCgtNextPostClick
                        )
                    }
                }
            )
            // This older-flow card exists only in the non-web-view branch, so turning
            // createInWebViewEnabled on hides it.
            TriggerCard(
                iconRes = R.drawable.ic_campaign_ig_post,
                title = stringResource(string.home_tab_instagram_automation_old_cgt_title),
                subtitle = stringResource(string.home_tab_instagram_automation_old_cgt_subtitle),
                onClick = callbacks::onIgCampaignsOldCgtClick,
            )
        }

        if (state.showFollowToDm) {
            TriggerCard(
                iconRes = R.drawable.ic_user_add,
                title = stringResource(string.home_tab_instagram_follow_to_dm_title),
                subtitle = stringResource(string.home_tab_instagram_follow_to_dm_subtitle),
                onClick = callbacks::onIgFollowToDmClick,
            )
        }

        // Story-reply and direct-message cards depend on no flag and show in every state.
        TriggerCard(
            iconRes = R.drawable.ic_campaign_ig_story_replies,
            title = stringResource(string.home_tab_instagram_automation_story_reply_title),
            subtitle = stringResource(string.home_tab_instagram_automation_story_reply_subtitle),
            onClick = callbacks::onIgCampaignsStoryRepliesClick,
        )
        TriggerCard(
            iconRes = R.drawable.ic_keywords,
            title = stringResource(string.home_tab_instagram_automation_dm_title),
            subtitle = stringResource(string.home_tab_instagram_automation_dm_subtitle),
            onClick = callbacks::onIgCampaignsDirectMessagesClick,
        )

        if (state.showDefaultReply) {
            TriggerCard(
                iconRes = R.drawable.ic_default_reply,
                title = stringResource(string.home_tab_instagram_default_reply_title),
                subtitle = stringResource(string.home_tab_instagram_default_reply_subtitle),
                onClick = callbacks::onIgDefaultReplyClick,
            )
        }
    }
}

/**
 * Builds a fixed sample state so the item can be drawn without real data or a view model.
 */
@Composable
fun IgCampaignsItemPreview() {
    // The built IgPostBo has no copy(), cgtScore or thumbnail: each post is built anew.
    fun igPostBo(type: IgPostBo.MediaType) = IgPostBo(
        id = randomId(),
        mediaType = type,
        mediaUrl = "",
        caption = "",
        timestamp = 0,
        permalink = "",
        rawData = null,
        commentsCount = 0,
        likesCount = null,
    )
    // The five posts mix CAROUSEL, VIDEO and OTHER types, so the carousel has more than one item
    // and more than one media type.
    val posts = immutableListOf(
        igPostBo(IgPostBo.MediaType.CAROUSEL), igPostBo(IgPostBo.MediaType.CAROUSEL),
        igPostBo(IgPostBo.MediaType.VIDEO),
        igPostBo(IgPostBo.MediaType.OTHER),
        igPostBo(IgPostBo.MediaType.VIDEO)
    )
    EvriLinTheme {
        // With createInWebViewEnabled false and both show flags true, six cards are drawn: the
        // carousel card, the old-flow card, follow-to-DM, story replies, direct messages and
        // default reply.
        IgCampaignsItem(
            state = IgCampaignsItemVs(
                posts = posts,
                showFollowToDm = true,
                showDefaultReply = true,
                createInWebViewEnabled = false
            ),
            callbacks = object : IgCampaignsCallbacks {
                // Every callback returns Unit and does nothing, so clicks in the preview have no
                // effect.
                override fun onIgCampaignsCgtAllPostsClick() = Unit
                override fun onIgCampaignsCgtClick() = Unit
                override fun onIgCampaignsCgtPostClick(id: String) = Unit
                override fun onIgCampaignsCgtNextPostClick() = Unit
                override fun onIgCampaignsStoryRepliesClick() = Unit
                override fun onIgCampaignsDirectMessagesClick() = Unit
                override fun onIgCampaignsOldCgtClick() = Unit
                override fun onIgFollowToDmClick() = Unit
                override fun onIgDefaultReplyClick() = Unit
            }
        )
    }
}
