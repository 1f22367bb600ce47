package com.evrilin.ui.automations.syvotro.web

/**
 * The campaign_type key of a campaign, as SyvoTroWebFragment sends it in the URL and in its analytics
 * (`p.campaignType.key`). The values are those of the fragment's R8 lazy lambda app/flow11/SyvoTroWebLambda
 * (its default case): Other passes its own value through, each known Instagram campaign has a fixed key.
 */
val SyvoTroWebCampaignBo.key: String
    get() = when (this) {
        is SyvoTroWebCampaignBo.Other -> value
        SyvoTroWebCampaignBo.InstagramCgt -> "easy_builder_cgt_next_post_multi_links"
        SyvoTroWebCampaignBo.InstagramFollowToDm -> "easy_builder_follow_reply"
        SyvoTroWebCampaignBo.InstagramStoryReply -> "easy_builder_story_reply_multi_links"
        SyvoTroWebCampaignBo.InstagramDm -> "easy_builder_dm_multi_links"
    }
