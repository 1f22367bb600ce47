/*
 * Shows a vertically scrolling list of four predefined automation template cards, followed by a
 * button that opens all templates. The composable keeps no state of its own beyond the scroll
 * position. Every tap is forwarded to the matching method of the supplied
 * PredefinedTemplatesCallbacks, so analytics and navigation live in whatever implements those
 * callbacks.
 */
package com.evrilin.ui.automations.list2.predefinedtemplates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.TemplateCard
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.design.component.button.Shape

/**
 * Callers must pass a callbacks instance, since only modifier has a default. Each card and the
 * button bind a method reference, so one callbacks object serves all five taps.
 */
@Composable
fun PredefinedTemplates(
    modifier: Modifier = Modifier,
    callbacks: PredefinedTemplatesCallbacks,
) {
    // The scroll state is remembered across recompositions. Because padding comes after
    // verticalScroll in the chain, the 8dp vertical inset sits inside the scrolled content rather
    // than around the viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards appear in the order written here. The first, second and fourth carry the Instagram
        // channel icon, and the third carries the Messenger icon.
        TemplateCard(
            text = stringResource(id = R.string.automations_default_reply_card_title),
            iconRes = DesignR.drawable.ic_instagram_channel,
            picture = toImageValue(DesignR.drawable.img_template_default_reply),
            caption = stringResource(id = R.string.automations_ig_default_reply_card_title),
            onClick = callbacks::onIgDefaultReplyClick,
        )
        TemplateCard(
            text = stringResource(id = R.string.automations_ig_conversation_starters_card_title),
            iconRes = DesignR.drawable.ic_instagram_channel,
            picture = toImageValue(DesignR.drawable.img_template_conversation_starters),
            caption = stringResource(id = R.string.automations_ig_conversation_starters_card_description),
            onClick = callbacks::onIgLanviNiaClick,
        )
        // Unlike the two cards above, this one and the next lead to the quick-campaign route in
        // the delegate rather than the Instagram trigger promo.
        TemplateCard(
            text = stringResource(id = R.string.automations_instantly_talk_fb_card_title),
            iconRes = DesignR.drawable.ic_messenger_channel,
            picture = toImageValue(DesignR.drawable.img_template_instantly_talk),
            caption = stringResource(id = R.string.automations_instantly_talk_fb_card_text),
            onClick = callbacks::onFbInstantlyTalkClick,
        )
        TemplateCard(
            text = stringResource(id = R.string.automation_template_redirect_to_youtube_title),
            iconRes = DesignR.drawable.ic_instagram_channel,
            picture = toImageValue(DesignR.drawable.img_template_grow_youtube),
            caption = stringResource(id = R.string.automation_template_redirect_to_youtube_description),
            onClick = callbacks::onIgGrowYoutubeClick,
        )
        // The 64dp horizontal padding narrows the button inside its full-width bounds. It uses the
        // secondary variant of the blue palette, which sets it apart from the cards above.
        TextButton2(
            onClick = callbacks::onAllTemplatesClick,
            text = stringResource(id = R.string.automation_templates_action),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 64.dp, vertical = 16.dp),
            shape = Shape.ROUNDED,
            variant = VariantDefaults(ColorSchemePalette.Blue()).Secondary(),
        )
    }
}
