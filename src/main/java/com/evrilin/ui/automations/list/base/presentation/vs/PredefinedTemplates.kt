/*
 * Defines four lazily built template cards and gathers them in one fixed-order list. Two cards
 * wrap Instagram payload objects, and two wrap quick-campaign payloads. Each card pairs a payload
 * with a channel icon, title and description string resources, and an image. Reading the list
 * builds every card it holds.
 */
package com.evrilin.ui.automations.list.base.presentation.vs

import com.evrilin.design.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.templates.presentation.TemplateObraVio
import com.evrilin.ui.automations.templates.presentation.TemplatesPayload

val predefinedTemplatesList by lazy {
    // Entries keep this order, so reordering, adding or removing one here changes what every
    // reader of the list receives.
    listOf(
        InstagramDefaultReplyTemplate,
        InstagramLanviNiaTemplate,
        FacebookInstantlyTalkTemplate,
        InstagramGrowYoutubeTemplate
    )
}

/**
 * The id is the payload's hashCode written as decimal text, so it is only as stable as
 * TemplatesPayload's hashCode implementation.
 */
val InstagramDefaultReplyTemplate: TemplateObraVio by lazy {
    TemplateObraVio(
        id = TemplatesPayload.InstagramDefaultReply.hashCode().toString(),
        payload = TemplatesPayload.InstagramDefaultReply,
        icon = R.drawable.ic_instagram_channel,
        title = com.evrilin.R.string.automations_default_reply_card_title.toTextValueResource(),
        description = com.evrilin.R.string.automations_ig_default_reply_card_title.toTextValueResource(),
        image = R.drawable.img_template_default_reply.toImageValue(),
    )
}

/**
 * Uses the same hashCode-derived id scheme as the default-reply card, with conversation-starters
 * title, description and image resources.
 */
val InstagramLanviNiaTemplate: TemplateObraVio by lazy {
    TemplateObraVio(
        id = TemplatesPayload.InstagramLanviNia.hashCode().toString(),
        payload = TemplatesPayload.InstagramLanviNia,
        icon = R.drawable.ic_instagram_channel,
        title = com.evrilin.R.string.automations_ig_conversation_starters_card_title.toTextValueResource(),
        description = com.evrilin.R.string.automations_ig_conversation_starters_card_description.toTextValueResource(),
        image = R.drawable.img_template_conversation_starters.toImageValue(),
    )
}

/**
 * Uses a fixed string id instead of a hashCode. The payload is a QuickCampaign with id 98, limited
 * to the Facebook channel and shown with the messenger icon.
 */
val FacebookInstantlyTalkTemplate: TemplateObraVio by lazy {
    TemplateObraVio(
        id = "FB_INSTANTLY_TALK_CAMP",
        payload = TemplatesPayload.QuickCampaign(
            id = 98,
            channels = immutableListOf(ChannelId.Facebook),
        ),
        icon = R.drawable.ic_messenger_channel,
        title = com.evrilin.R.string.automations_instantly_talk_fb_card_title.toTextValueResource(),
        description = com.evrilin.R.string.automations_instantly_talk_fb_card_text.toTextValueResource(),
        image = R.drawable.img_template_instantly_talk.toImageValue(),
    )
}

/**
 * Built like the Facebook card, but with QuickCampaign id 8 and only the Instagram channel. Its
 * distinct string id keeps the two cards apart.
 */
val InstagramGrowYoutubeTemplate: TemplateObraVio by lazy {
    TemplateObraVio(
        id = "IG_GROW_YOUTUBE_CAMP",
        payload = TemplatesPayload.QuickCampaign(
            id = 8,
            channels = immutableListOf(ChannelId.Instagram),
        ),
        icon = R.drawable.ic_instagram_channel,
        title = com.evrilin.R.string.automation_template_redirect_to_youtube_title.toTextValueResource(),
        description = com.evrilin.R.string.automation_template_redirect_to_youtube_description.toTextValueResource(),
        image = R.drawable.img_template_grow_youtube.toImageValue(),
    )
}
