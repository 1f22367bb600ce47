/*
 * Builds AutomationPromoScreenVs view states for the automation promo screen from two sources. A
 * QuickCampaignBo takes its text and image from its promo info, while an
 * AutomationPromoParams.Trigger picks strings, media and list items from resources based on its
 * trigger type and channel. Both public toVs entry points fill the same seven screen fields, each
 * through private builders for the card, titles, description, how-it-works list and button.
 * Trigger builders end in error(), which throws IllegalStateException, for trigger and channel
 * pairs they have no mapping for. The reload button is a shared lazy value used by neither path.
 */
package com.evrilin.ui.automations.promo.presentation

import android.text.Html
import android.text.style.BulletSpan

import com.evrilin.R
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.VariantDefaults
import com.evrilin.design.compose.component.NumericalItem
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource
import com.evrilin.design.compose.v2.value.toTextValueChars as toTextValue2Chars
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.templates.domain.models.PromoInfoBo
import com.evrilin.ui.automations.templates.domain.models.QuickCampaignBo

/**
 * Built once on first access through fastLazy and shared after that; the ReloadTemplates payload
 * asks for templates again, and the label reuses the action_setup string.
 */
val templatesReloadButtonVs by fastLazy {
    TextButtonVs(
        payload = AutomationPromoAction.ReloadTemplates,
        text  = R.string.action_setup.toTextValueResource()
    )
}

/**
 * The top bar and body title both show promoInfo.title; description and business value stay null
 * when promo info has none, and the number of how-it-works items depends on the HTML in
 * promoInfo.howItWorks.
 */
fun QuickCampaignBo.toVs(): AutomationPromoScreenVs {
    return AutomationPromoScreenVs(
        topTitle = promoInfo.title.toTextValueChars(),
        card = promoInfo.createImageCard(),
        title = promoInfo.title.toTextValueChars(),
        description = promoInfo.description?.toTextValueChars(),
        howItWorksBlock = createHowItWorksBlock(promoInfo.howItWorks),
        businessValueText = promoInfo.businessValue?.toTextValueChars(),
        button = toButtonVs()
    )
}

/**
 * With a null imageUrl the screen gets no card at all; a missing backgroundColor falls back to the
 * default template card color resource.
 */
private fun PromoInfoBo.createImageCard(): AutomationPromoScreenVs.Card? =
    imageUrl?.let {
        AutomationPromoScreenVs.Card.Image(
            url = it,
            background = backgroundColor ?: R.color.default_template_card_background.toColorValueResource()
        )
    }

/**
 * Items are wrapped with the v2 char converter (aliased on import), unlike the other text on this
 * screen; null or blank input yields a block with an empty item list.
 */
private fun createHowItWorksBlock(encodedHowItWorks: String?): AutomationPromoScreenVs.HowItWorksBlock {
    return AutomationPromoScreenVs.HowItWorksBlock(
        getEncodedHowItWorks(encodedHowItWorks)
            .map { NumericalItem(it.toTextValue2Chars()) }
    )
}

// Splits an HTML bullet list into trimmed, non-blank items; text without bullets becomes a single item.
private fun getEncodedHowItWorks(encodedHowItWorks: String?): List<String> {
    // Null, empty or whitespace-only input returns before Html.fromHtml is called.
    if (encodedHowItWorks.isNullOrBlank()) return emptyList()

    // In compact mode each list item becomes its own paragraph carrying a BulletSpan, so a span's
    // start and end bound exactly one item's text.
    val spanned = Html.fromHtml(encodedHowItWorks, Html.FROM_HTML_MODE_COMPACT)
    // Example: "<ul><li> A </li><li>B</li></ul>" yields two spans that end up as "A" and "B"; with
    // no bullet spans the fallback is the original input string, not the parsed text, so any
    // markup in it is kept.
    val list = spanned.getSpans(0, spanned.length, BulletSpan::class.java)
        .takeIf { it.isNotEmpty() }
        ?.map { span ->
            spanned
                .subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span))
                .toString()
        }
        ?: listOf(encodedHowItWorks)

    // Trimming strips the spaces and line breaks around each paragraph, and dropping blank entries
    // removes empty list items, so "<li> </li>" adds nothing.
    return list.map(String::trim).filterNot(String::isBlank)
}

/**
 * Every field here comes from local resources chosen by triggerType and channelId; because
 * createCard, createTitle and createDescription throw for unmapped pairs, this call throws too,
 * e.g. for StoryReplies on WhatsApp.
 */
fun AutomationPromoParams.Trigger.toVs(): AutomationPromoScreenVs {
    return AutomationPromoScreenVs(
        topTitle = createTopBarTitle(),
        card = createCard(),
        title = createTitle(),
        description = createDescription(),
        howItWorksBlock = createHowItWorksBlock(),
        businessValueText = createBusinessValue(),
        button = toButtonVs()
    )
}

/**
 * The quick campaign id travels in the payload so the action handler knows which campaign to build
 * a flow from; the label is always the setup string.
 */
private fun QuickCampaignBo.toButtonVs(): TextButtonVs {
    return TextButtonVs(
        payload = AutomationPromoAction.CreateFlowFromQuickCampaign(id),
        text = R.string.action_setup.toTextValueResource()
    )
}

/**
 * Conditions are checked top to bottom and the first match wins. Example: an existing
 * triggerableFlow gives the blue secondary view button even on a disconnected channel; with no
 * flow and no connection the user is asked to connect the channel; a connected LanviNia with
 * hasStarters false falls to the last branch and gets a setup button.
 */
fun AutomationPromoParams.Trigger.toButtonVs(): TextButtonVs {
    return when {
        // The flow object itself is the payload, so the click handler receives it unchanged.
        triggerableFlow != null ->
            TextButtonVs(
                payload = triggerableFlow,
                text = R.string.action_view.toTextValueResource(),
                variant = VariantDefaults.Secondary.blue
            )

        // Checked before any trigger-specific branch, so setup is never offered for a channel that
        // is not connected.
        !isChannelConnected ->
            TextButtonVs(
                payload = AutomationPromoAction.ConnectChannel(channelId),
                text = R.string.action_setup.toTextValueResource()
            )

        // The is-check smart-casts triggerType, which is what makes hasStarters readable here.
        triggerType is TriggerType.LanviNia && triggerType.hasStarters ->
            TextButtonVs(
                payload = triggerType,
                text = R.string.action_view.toTextValueResource(),
                variant = VariantDefaults.Secondary.blue
            )

        else ->
            TextButtonVs(
                payload = triggerType,
                text = R.string.action_setup.toTextValueResource()
            )
    }
}

/**
 * Only DefaultReply and Keywords have TikTok-specific titles; WhatsApp and every other channel use
 * the generic strings. The when has no else, so it must cover every TriggerType case and never
 * throws.
 */
private fun AutomationPromoParams.Trigger.createTopBarTitle() =
    when (triggerType) {
        TriggerType.DefaultReply -> {
            if (channelId == ChannelId.TikTok) {
                R.string.automations_tt_default_reply_card_title.toTextValueResource()
            } else {
                R.string.automation_promo_default_reply_top_bar_title.toTextValueResource()
            }
        }

        TriggerType.Keywords -> {
            if (channelId == ChannelId.TikTok) {
                R.string.automations_tt_keywords_card_title.toTextValueResource()
            } else {
                R.string.automation_promo_keywords_top_bar_title.toTextValueResource()
            }
        }

        TriggerType.StoryReplies ->
            R.string.automation_promo_story_replies_top_bar_title.toTextValueResource()

        TriggerType.FennoZa ->
            R.string.automation_promo_instagram_comments_top_bar_title.toTextValueResource()

        is TriggerType.LanviNia ->
            R.string.automation_promo_conversation_starters_top_bar_title.toTextValueResource()
    }

/**
 * Instagram plays a remote video chosen per trigger; WhatsApp and TikTok map only DefaultReply and
 * Keywords to bundled images, and any other channel throws whatever the trigger is.
 */
private fun AutomationPromoParams.Trigger.createCard(): AutomationPromoScreenVs.Card {
    return when (channelId) {
        is ChannelId.Instagram -> {
            val video = when (triggerType) {
                TriggerType.DefaultReply -> {
                    "https://media.example/promo/default_reply_600.mp4"
                }

                TriggerType.Keywords -> {
                    "https://media.example/promo/keyword_600.mp4"
                }

                TriggerType.StoryReplies -> {
                    "https://media.example/promo/story_reply_600.mp4"
                }

                TriggerType.FennoZa -> {
                    "https://media.example/promo/ig_comments.mp4"
                }

                is TriggerType.LanviNia -> {
                    "https://media.example/promo/conversation_starter_600.mp4"
                }
            }

            // A video card carries only its url, with no background color.
            AutomationPromoScreenVs.Card.Video(url = video)
        }

        is ChannelId.Whatsapp -> {
            when (triggerType) {
                TriggerType.DefaultReply -> {
                    AutomationPromoScreenVs.Card.LocalImage(
                        image = com.evrilin.design.R.drawable.img_template_wa_default_reply,
                        background = R.color.whatsapp_template_default_reply_background
                    )
                }

                TriggerType.Keywords -> {
                    AutomationPromoScreenVs.Card.LocalImage(
                        image = com.evrilin.design.R.drawable.img_template_wa_keywords,
                        background = R.color.whatsapp_template_keyword_background
                    )
                }

                else -> {
                    // The message names the trigger's class and the channel, which shows which
                    // unsupported pair reached this mapper.
                    error("${triggerType::class.java.simpleName} trigger is not supported for ${channelId.name}")
                }
            }
        }

        is ChannelId.TikTok -> {
            when (triggerType) {
                TriggerType.DefaultReply -> {
                    AutomationPromoScreenVs.Card.LocalImage(
                        image = com.evrilin.design.R.drawable.img_tt_promo_default_reply,
                        background = R.color.tiktok_promo_background
                    )
                }

                TriggerType.Keywords -> {
                    AutomationPromoScreenVs.Card.LocalImage(
                        image = com.evrilin.design.R.drawable.img_tt_promo_keyword,
                        background = R.color.tiktok_promo_background
                    )
                }

                else -> {
                    // TikTok supports the same two triggers as WhatsApp here, and both of its
                    // images share one background color.
                    error("${triggerType::class.java.simpleName} trigger is not supported for ${channelId.name}")
                }
            }
        }

        else -> {
            error("${triggerType::class.java.simpleName} trigger is not supported for ${channelId.name}")
        }
    }
}

/**
 * Unlike createCard, the final else covers every channel other than TikTok and WhatsApp and maps
 * every trigger, so only those two channels can throw here.
 */
private fun AutomationPromoParams.Trigger.createTitle(): TextValue {
    return when (channelId) {
        is ChannelId.TikTok -> {
            when (triggerType) {
                TriggerType.DefaultReply -> R.string.automations_tt_default_reply_promo_title.toTextValueResource()
                TriggerType.Keywords -> R.string.automations_tt_keywords_promo_title.toTextValueResource()
                else -> error("${triggerType::class.java.simpleName} trigger is not supported for ${channelId.name}")
            }
        }

        is ChannelId.Whatsapp -> {
            when (triggerType) {
                TriggerType.DefaultReply -> R.string.automations_wa_default_reply_promo_title.toTextValueResource()
                TriggerType.Keywords -> R.string.automations_wa_keywords_promo_title.toTextValueResource()
                else -> error("${triggerType::class.java.simpleName} trigger is not supported for ${channelId.name}")
            }
        }

        else -> {
            when (triggerType) {
                TriggerType.DefaultReply -> R.string.automation_promo_default_reply_title.toTextValueResource()
                TriggerType.Keywords -> R.string.automation_promo_keywords_title.toTextValueResource()
                TriggerType.StoryReplies -> R.string.automations_ig_story_reply_card_title.toTextValueResource()
                TriggerType.FennoZa -> R.string.automation_promo_instagram_comments_title.toTextValueResource()
                is TriggerType.LanviNia -> R.string.automation_promo_conversation_starters_title.toTextValueResource()
            }
        }
    }
}

/**
 * Same channel and trigger split as createTitle; the TikTok error message names the channel as
 * literal text instead of reading channelId.name.
 */
private fun AutomationPromoParams.Trigger.createDescription(): TextValue {
    return when (channelId) {
        ChannelId.TikTok -> {
            when (triggerType) {
                TriggerType.DefaultReply -> R.string.automations_tt_default_reply_promo_description.toTextValueResource()
                TriggerType.Keywords -> R.string.automations_tt_keywords_promo_description.toTextValueResource()
                else -> error("${triggerType::class.java.simpleName} trigger is not supported for TikTok channel")
            }
        }

        is ChannelId.Whatsapp -> {
            when (triggerType) {
                TriggerType.DefaultReply -> R.string.automations_wa_default_reply_promo_description.toTextValueResource()
                TriggerType.Keywords -> R.string.automations_wa_keywords_promo_description.toTextValueResource()
                else -> error("${triggerType::class.java.simpleName} trigger is not supported for ${channelId.name}")
            }
        }

        else -> {
            when (triggerType) {
                TriggerType.DefaultReply -> R.string.automation_promo_default_reply_description.toTextValueResource()
                TriggerType.Keywords -> R.string.automation_promo_keywords_description.toTextValueResource()
                TriggerType.StoryReplies -> R.string.automation_promo_story_reply_description.toTextValueResource()
                TriggerType.FennoZa -> R.string.automation_promo_instagram_comments_description.toTextValueResource()
                is TriggerType.LanviNia -> R.string.automation_promo_conversation_starters_description.toTextValueResource()
            }
        }
    }
}

/**
 * Branches on trigger first and channel second. DefaultReply shows no items on TikTok or WhatsApp
 * and two elsewhere; Keywords shows three items on WhatsApp and two on other channels; FennoZa
 * shows three on any channel.
 */
private fun AutomationPromoParams.Trigger.createHowItWorksBlock(): AutomationPromoScreenVs.HowItWorksBlock {
    val items = when (triggerType) {
        TriggerType.DefaultReply -> {
            when (channelId) {
                ChannelId.TikTok -> {
                    emptyList()
                }

                ChannelId.Whatsapp -> {
                    emptyList()
                }

                else -> {
                    listOf(
                        NumericalItem(R.string.automation_promo_list_default_reply_one.toTextValue2Resource()),
                        NumericalItem(R.string.automation_promo_list_default_reply_two.toTextValue2Resource())
                    )
                }
            }
        }

        TriggerType.Keywords -> {
            when (channelId) {
                ChannelId.TikTok -> {
                    listOf(
                        NumericalItem(R.string.automation_promo_list_tiktok_keywords_one.toTextValue2Resource()),
                        NumericalItem(R.string.automation_promo_list_tiktok_keywords_two.toTextValue2Resource())
                    )
                }

                ChannelId.Whatsapp -> {
                    listOf(
                        NumericalItem(R.string.automation_promo_list_whatsapp_keywords_one.toTextValue2Resource()),
                        NumericalItem(R.string.automation_promo_list_whatsapp_keywords_two.toTextValue2Resource()),
                        NumericalItem(R.string.automation_promo_list_whatsapp_keywords_three.toTextValue2Resource())
                    )
                }

                else -> {
                    listOf(
                        NumericalItem(R.string.automation_promo_list_keywords_one.toTextValue2Resource()),
                        NumericalItem(R.string.automation_promo_list_keywords_two.toTextValue2Resource())
                    )
                }
            }
        }

        is TriggerType.LanviNia -> {
            listOf(
                NumericalItem(R.string.automation_promo_list_conversation_starters_one.toTextValue2Resource()),
                NumericalItem(R.string.automation_promo_list_conversation_starters_two.toTextValue2Resource())
            )
        }

        TriggerType.StoryReplies -> {
            listOf(
                NumericalItem(R.string.automation_promo_list_story_reply_one.toTextValue2Resource()),
                NumericalItem(R.string.automation_promo_list_story_reply_two.toTextValue2Resource()),
            )
        }

        TriggerType.FennoZa -> {
            listOf(
                NumericalItem(R.string.automation_promo_list_instagram_comments_one.toTextValue2Resource()),
                NumericalItem(R.string.automation_promo_list_instagram_comments_two.toTextValue2Resource()),
                NumericalItem(R.string.automation_promo_list_instagram_comments_three.toTextValue2Resource())
            )
        }
    }

    // A footer appears only for Keywords on WhatsApp or StoryReplies on any channel; it uses the
    // v1 resource converter while the items use v2.
    val footer = if (triggerType == TriggerType.Keywords && channelId == ChannelId.Whatsapp) {
        R.string.automation_promo_list_whatsapp_keywords_afterwords.toTextValueResource()
    } else if (triggerType == TriggerType.StoryReplies) {
        R.string.automation_promo_footer_story_reply.toTextValueResource()
    } else {
        null
    }
    return AutomationPromoScreenVs.HowItWorksBlock(
        items = items,
        afterwords = footer
    )
}

/**
 * Returns null unless one of two cases matches, checked in order. Example: Keywords on WhatsApp
 * gives the WhatsApp keywords footer, FennoZa on any channel gives its footer, and Keywords on
 * TikTok gives null.
 */
fun AutomationPromoParams.Trigger.createBusinessValue(): TextValue? {
    return when {
        triggerType == TriggerType.Keywords && channelId == ChannelId.Whatsapp ->
            R.string.automation_promo_whatsapp_keywords_footer.toTextValueResource()
        triggerType == TriggerType.FennoZa ->
            R.string.automation_promo_instagram_comments_footer.toTextValueResource()

        else -> null
    }
}
