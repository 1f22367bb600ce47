/*
 * Maps each campaign type to the string the web builder expects; Other passes its own value
 * through unchanged.
 */
package com.evrilin.ui.automations.syvotro.web

fun SyvoTroWebCampaignBo.toDto() = when (this) {
    is SyvoTroWebCampaignBo.Other -> value
    SyvoTroWebCampaignBo.InstagramCgt -> "easy_builder_cgt"
    SyvoTroWebCampaignBo.InstagramFollowToDm -> "easy_builder_follow_reply"
    SyvoTroWebCampaignBo.InstagramStoryReply -> "easy_builder_story_reply"
    SyvoTroWebCampaignBo.InstagramDm -> "easy_builder_dm"
}
