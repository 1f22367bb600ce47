/*
 * Builds the template cards for the automations templates screen from a CombinedTemplatesBo. The
 * fixed trigger cards are declared once as top-level values. CombinedTemplatesBo.toVs chooses
 * which of them to show, based on the local templates and on whether the TikTok and WhatsApp
 * default replies are available. Quick campaigns are converted one by one through
 * QuickCampaignBo.toVs and placed between the Instagram cards and the other channel cards. Nothing
 * here holds mutable state, and each call builds a new list.
 */
package com.evrilin.ui.automations.templates.presentation

import com.evrilin.design.R
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.toSmallIconRes
import com.evrilin.ui.automations.defaultreply.DefaultReplyBo
import com.evrilin.ui.automations.templates.domain.models.CombinedTemplatesBo
import com.evrilin.ui.automations.templates.domain.models.LocalTemplateBo
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo

/**
 * Each fixed card takes its id from its payload's hashCode. Its id changes only if that hashCode
 * does, and two cards built from the same payload would share an id.
 */
private val InstagramStoryReplies = TemplateObraVio(
    id = TemplatesPayload.InstagramStoryReplies.hashCode().toString(),
    payload = TemplatesPayload.InstagramStoryReplies,
    icon = R.drawable.ic_instagram_channel,
    title = com.evrilin.R.string.automations_ig_story_reply_card_title.toTextValueResource(),
    image = R.drawable.img_auto_story_reply.toImageValue(),
    description = com.evrilin.R.string.automations_ig_story_reply_card_description.toTextValueResource(),
)

private val InstagramFennoZa = TemplateObraVio(
    id = TemplatesPayload.InstagramFennoZa.hashCode().toString(),
    payload = TemplatesPayload.InstagramFennoZa,
    icon = R.drawable.ic_instagram_channel,
    title = com.evrilin.R.string.automations_ig_feed_comments_card_title.toTextValueResource(),
    image = R.drawable.img_ig_feed_comments.toImageValue(),
    description = com.evrilin.R.string.automations_ig_feed_comments_card_description.toTextValueResource(),
)

/**
 * Unlike most Instagram cards, this one is listed only when localTemplatesBo contains
 * LocalTemplateBo.InstagramFollowToDm. Its description reuses a home tab string resource.
 */
private val InstagramFollowToDm = TemplateObraVio(
    id = TemplatesPayload.InstagramFollowToDm.hashCode().toString(),
    payload = TemplatesPayload.InstagramFollowToDm,
    icon = R.drawable.ic_instagram_channel,
    title = com.evrilin.R.string.automations_follow_to_dm_card_title.toTextValueResource(),
    image = R.drawable.img_ig_follow_to_dm.toImageValue(),
    description = com.evrilin.R.string.home_tab_instagram_follow_to_dm_subtitle.toTextValueResource(),
)

/**
 * InstagramDefaultReply and InstagramLanviNia are public, while the other fixed cards stay private
 * to this file.
 */
val InstagramDefaultReply = TemplateObraVio(
    id = TemplatesPayload.InstagramDefaultReply.hashCode().toString(),
    payload = TemplatesPayload.InstagramDefaultReply,
    icon = R.drawable.ic_instagram_channel,
    title = com.evrilin.R.string.automations_default_reply_card_title.toTextValueResource(),
    image = R.drawable.img_ig_default_reply.toImageValue(),
    description = com.evrilin.R.string.automations_ig_default_reply_card_title.toTextValueResource(),
)

val InstagramLanviNia = TemplateObraVio(
    id = TemplatesPayload.InstagramLanviNia.hashCode().toString(),
    payload = TemplatesPayload.InstagramLanviNia,
    icon = R.drawable.ic_instagram_channel,
    title = com.evrilin.R.string.automations_ig_conversation_starters_card_title.toTextValueResource(),
    image = R.drawable.img_ig_conversation_starters.toImageValue(),
    description = com.evrilin.R.string.automations_ig_conversation_starters_card_description.toTextValueResource(),
)

private val InstagramKeywords = TemplateObraVio(
    id = TemplatesPayload.InstagramKeywords.hashCode().toString(),
    payload = TemplatesPayload.InstagramKeywords,
    icon = R.drawable.ic_instagram_channel,
    title = com.evrilin.R.string.automations_ig_keywords_card_title.toTextValueResource(),
    image = R.drawable.img_ig_keywords.toImageValue(),
    description = com.evrilin.R.string.automations_ig_keywords_card_description.toTextValueResource(),
)

/**
 * Only the two WhatsApp cards set imageBackgroundHex; every other card keeps TemplateObraVio's
 * default for it.
 */
private val WhatsAppKeywords = TemplateObraVio(
    id = TemplatesPayload.WhatsAppKeywords.hashCode().toString(),
    payload = TemplatesPayload.WhatsAppKeywords,
    icon = R.drawable.ic_whatsapp_channel,
    title = com.evrilin.R.string.automations_wa_keywords_card_title.toTextValueResource(),
    description = com.evrilin.R.string.automations_wa_keywords_card_description.toTextValueResource(),
    image = R.drawable.img_template_wa_keywords.toImageValue(),
    imageBackgroundHex = "#EAE9B7",
)

private val WhatsAppDefaultReply = TemplateObraVio(
    id = TemplatesPayload.WhatsAppDefaultReply.hashCode().toString(),
    payload = TemplatesPayload.WhatsAppDefaultReply,
    icon = R.drawable.ic_whatsapp_channel,
    title = com.evrilin.R.string.automations_wa_default_reply_card_title.toTextValueResource(),
    description = com.evrilin.R.string.automations_wa_default_reply_card_description.toTextValueResource(),
    image = R.drawable.img_template_wa_default_reply.toImageValue(),
    imageBackgroundHex = "#DDCDE6",
)

/**
 * The TikTok cards, like the WhatsApp ones, appear only under conditions checked in
 * CombinedTemplatesBo.toVs. The default reply card is dropped when its status is null or
 * ChannelNotConnected, and the keywords card needs a matching local template.
 */
private val TikTokDefaultReply = TemplateObraVio(
    id = TemplatesPayload.TikTokDefaultReply.hashCode().toString(),
    payload = TemplatesPayload.TikTokDefaultReply,
    icon = R.drawable.ic_tiktok_channel,
    title = com.evrilin.R.string.automations_tt_default_reply_card_title.toTextValueResource(),
    description = com.evrilin.R.string.automations_tt_default_reply_card_description.toTextValueResource(),
    image = R.drawable.img_template_tt_default_reply.toImageValue(),
)

private val TikTokKeywords = TemplateObraVio(
    id = TemplatesPayload.TikTokKeywords.hashCode().toString(),
    payload = TemplatesPayload.TikTokKeywords,
    icon = R.drawable.ic_tiktok_channel,
    title = com.evrilin.R.string.automations_tt_keywords_card_title.toTextValueResource(),
    description = com.evrilin.R.string.automations_tt_keywords_card_description.toTextValueResource(),
    image = R.drawable.img_template_tt_keywords.toImageValue(),
)

/**
 * Five Instagram cards are always listed, and the rest depend on local templates or channel
 * status. For example, with two campaigns, no local templates and both default replies null, the
 * result is those five Instagram cards and then the two campaign cards, seven in all. With
 * includeTriggers false it would be just the two campaign cards.
 */
fun CombinedTemplatesBo.toVs(includeTriggers: Boolean = true): List<TemplateObraVio> {
    // Campaigns are converted before the branch because both return paths use them.
    val campaignCards = quickCampaigns.toVs()
    if (!includeTriggers) {
        return campaignCards
    }
    // Trigger cards surround the quick campaigns; unavailable channels are left out
    return listOfNotNull(
        InstagramFennoZa,
        if (localTemplatesBo.contains(LocalTemplateBo.InstagramFollowToDm)) InstagramFollowToDm else null,
        InstagramStoryReplies,
        InstagramKeywords,
        InstagramLanviNia,
        InstagramDefaultReply,
        *campaignCards.toTypedArray(),
        if (basicAutomations.tikTokDefaultReply == null ||
            basicAutomations.tikTokDefaultReply == DefaultReplyBo.ChannelNotConnected
        ) null else TikTokDefaultReply,
        if (localTemplatesBo.contains(LocalTemplateBo.TikTokKeywords)) TikTokKeywords else null,
        if (basicAutomations.whatsAppDefaultReply == null ||
            basicAutomations.whatsAppDefaultReply == DefaultReplyBo.ChannelNotConnected
        ) null else WhatsAppDefaultReply,
        if (localTemplatesBo.contains(LocalTemplateBo.WhatsAppKeywords)) WhatsAppKeywords else null,
    )
}

/**
 * map keeps list order, so campaign cards appear in the same order as quickCampaigns, and an empty
 * list gives no cards.
 */
fun List<QuickCampaignBo>.toVs(): List<TemplateObraVio> {
    return map { it.toVs() }
}

/**
 * Unlike the fixed cards, the id comes from the campaign's own id, which the payload also carries
 * along with the whole campaign and its channel ids. channelIds must not be empty, because first()
 * throws NoSuchElementException on an empty list. Only the first channel decides the icon. A null
 * imageUrl is replaced by an empty string before toImageValue.
 */
fun QuickCampaignBo.toVs(): TemplateObraVio = TemplateObraVio(
    id = id.toString(),
    payload = TemplatesPayload.QuickCampaign(
        id,
        this,
        channelIds.asImmutable(),
    ),
    icon = channelIds.first().toSmallIconRes(),
    title = title.toTextValueChars(),
    image = imageUrl.orEmpty().toImageValue(),
    description = description.toTextValueChars(),
    isPro = isPro,
)
