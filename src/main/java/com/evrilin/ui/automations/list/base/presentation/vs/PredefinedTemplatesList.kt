package com.evrilin.ui.automations.list.base.presentation.vs

import com.evrilin.design.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.templates.presentation.TemplateObraVio
import com.evrilin.ui.automations.templates.presentation.TemplatesPayload

/**
 * The predefined templates the automation list shows while the page has no custom flows, in
 * display order: default reply, conversation starters, instantly talk, grow YouTube.
 *
 * The cards of vs/PredefinedTemplates.kt (first commit; the R8 app/defaults/DefaultsFactory cases
 * 11-15 build the same four) in the current [TemplateObraVio] shape (icon/title/description/image).
 */
fun getPredefinedTemplatesList(): List<TemplateObraVio> = listOf(
    TemplateObraVio(
        id = TemplatesPayload.InstagramDefaultReply.hashCode().toString(),
        payload = TemplatesPayload.InstagramDefaultReply,
        icon = R.drawable.ic_instagram_channel,
        title = com.evrilin.R.string.automations_default_reply_card_title.toTextValueResource(),
        description = com.evrilin.R.string.automations_ig_default_reply_card_title.toTextValueResource(),
        image = R.drawable.img_template_default_reply.toImageValue(),
    ),
    TemplateObraVio(
        id = TemplatesPayload.InstagramLanviNia.hashCode().toString(),
        payload = TemplatesPayload.InstagramLanviNia,
        icon = R.drawable.ic_instagram_channel,
        title = com.evrilin.R.string.automations_ig_conversation_starters_card_title.toTextValueResource(),
        description = com.evrilin.R.string.automations_ig_conversation_starters_card_description.toTextValueResource(),
        image = R.drawable.img_template_conversation_starters.toImageValue(),
    ),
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
    ),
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
    ),
)
