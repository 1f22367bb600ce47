/*
 * Shows a rounded feedback banner that first asks for a thumbs-up or thumbs-down and, after a tap,
 * swaps the prompt for a thank-you message. RecapFeedbackBanner keeps the current stage in
 * remembered local state, passes each tap to RecapFeedbackBannerCallbacks and then advances the
 * stage, and picks one of three private content composables to draw. The stage only moves forward
 * from the initial prompt: a dislike leads to the message with a tell-more button, and a like
 * leads to the message alone.
 */
package com.evrilin.ui.home.presentation.item.igrecap.feedback

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun RecapFeedbackBanner(
    modifier: Modifier = Modifier,
    callbacks: RecapFeedbackBannerCallbacks,
) {
    // The stage lives only in this composition through remember, so it starts again at INITIAL
    // when the banner leaves composition or the activity is recreated; nothing the callbacks do
    // feeds back into it.
    var state by remember {
        mutableStateOf(FeedbackBannerState.INITIAL)
    }
    // animateContentSize animates the change in height when a state change swaps the content
    // below.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.brandedBlue100)
            .animateContentSize()
    ) {
        when (state) {
            FeedbackBannerState.INITIAL -> {
                // Each handler calls the host callback before changing state; once the state
                // leaves INITIAL the thumb icons are gone, so like and dislike cannot both be sent
                // from one banner.
                InitialBannerContent(onLikeClick = {
                    callbacks.onRecapFeedbackBannerLikeClick()
                    state = FeedbackBannerState.POSITIVE_FEEDBACK
                }, onDislikeClick = {
                    callbacks.onRecapFeedbackBannerDislikeClick()
                    state = FeedbackBannerState.NEGATIVE_FEEDBACK
                })
            }
            // Tell-more leaves the state unchanged, so the button stays visible and its callback
            // can fire on every tap.
            FeedbackBannerState.NEGATIVE_FEEDBACK -> {
                NegativeFeedbackBannerContent(onTellMoreClick = {
                    callbacks.onRecapFeedbackBannerTellMoreClick()
                })
            }
            FeedbackBannerState.POSITIVE_FEEDBACK -> {
                PositiveFeedbackBannerContent()
            }
        }

    }
}

/**
 * The title takes all width left over by weight(1f), pushing the dislike and then the like icon to
 * the end of the row.
 */
@Composable
private fun InitialBannerContent(
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.home_tab_instagram_recap_feedback_title),
            textAlign = TextAlign.Start,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1,
        )
        // Padding comes after size and before clickable, so the glyph and the tappable area are
        // both 40 - 2 × 8 = 24dp inside a 40dp slot. With a null contentDescription, screen
        // readers have no label for the icon.
        Icon(
            painter = painterResource(DesignR.drawable.ic_thumb_down),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp)
                .clickable { onDislikeClick() },
            tint = EvriLinTheme.colorPalettes.brandedBlue300
        )
        // Same sizing and tap area as the dislike icon; being declared last puts it at the row's
        // end.
        Icon(
            painter = painterResource(DesignR.drawable.ic_thumb_up),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .padding(8.dp)
                .clickable { onLikeClick() },
            tint = EvriLinTheme.colorPalettes.brandedBlue300
        )
    }
}

/**
 * Shown after a dislike: the same sent message as the positive stage, followed by a tertiary text
 * button.
 */
@Composable
private fun NegativeFeedbackBannerContent(onTellMoreClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(R.string.home_tab_instagram_recap_feedback_sent_message),
            textAlign = TextAlign.Start,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1,
        )
        Spacer(Modifier.size(4.dp))
        // The 8dp outer padding plus the 8dp horizontal inner padding puts the button label 16dp
        // from the edge, lining it up with the message text above. Vertical padding comes from
        // Size.LARGE.
        TextButton2(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.home_tab_instagram_recap_feedback_sent_tell_more),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary(),
            paddingValues = PaddingValues(
                horizontal = 8.dp,
                vertical = Size.LARGE.paddingVertical.dp,
            ),
            onClick = onTellMoreClick
        )
    }
}

/**
 * Shown after a like: only the sent message, with 16dp padding on every side and no further
 * action.
 */
@Composable
private fun PositiveFeedbackBannerContent() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        text = stringResource(R.string.home_tab_instagram_recap_feedback_sent_message),
        textAlign = TextAlign.Start,
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.subtitle1,
    )
}

/**
 * Renders the INITIAL stage inside the theme, with callbacks that do nothing.
 */
@Preview
@Composable
fun FeedbackBannerPreview() {
    EvriLinTheme {
        RecapFeedbackBanner(callbacks = object : RecapFeedbackBannerCallbacks {
            override fun onRecapFeedbackBannerLikeClick() {}
            override fun onRecapFeedbackBannerDislikeClick() {}
            override fun onRecapFeedbackBannerTellMoreClick() {}
        })
    }
}
