/*
 * Shows a two-stage rating prompt: first a question with thumb-up and thumb-down icons, then a
 * thank-you line with one outlined action button. Feedback keeps the user's choice in saveable
 * state. The vertical or horizontal pre-rate layout writes that choice and forwards the click to
 * the callbacks. Once the choice is non-null, PostRate replaces the prompt, and its button calls
 * the positive or negative callback depending on the stored choice. RateIcon draws each circular
 * clickable thumb, and the preview renders both orientations.
 */
package com.evrilin.design.compose.component.feedback

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The caller's modifier is extended with animateContentSize so the box resizes smoothly when the
 * prompt is swapped for the post-rate content; contentAlignment centres whichever child is shown.
 */
@Composable
fun Feedback(
    modifier: Modifier = Modifier,
    type: FeedbackType,
    title: String,
    postRateTitle: String,
    postRateActionButtonText: String,
    callbacks: FeedbackCallbacks,
) {
    /**
     * true for like, false for dislike, null for pre rate
     */
    val rateState: MutableState<Boolean?> = rememberSaveable {
        // rememberSaveable keeps the choice across configuration changes, because a nullable
        // Boolean can be saved in a Bundle. No code here sets the value back to null, so once
        // rated the post-rate view stays for the rest of this composition.
        mutableStateOf(null)
    }

    Box(
        modifier = modifier.animateContentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A null value means nothing has been chosen yet, so the prompt is drawn in the
        // orientation chosen by type.
        if (rateState.value == null) {
            when (type) {
                // Each lambda writes the state before calling the callback. That write triggers
                // recomposition into PostRate, and the callback then only reports the choice.
                FeedbackType.VERTICAL -> PreRateVertical(
                    title = title,
                    onLikeClick = {
                        rateState.value = true
                        callbacks.onLikeClick()
                    },
                    onDislikeClick = {
                        rateState.value = false
                        callbacks.onDislikeClick()
                    },
                )
                // Writes the same values as the vertical branch, so the post-rate behaviour does
                // not depend on orientation.
                FeedbackType.HORIZONTAL -> PreRateHorizontal(
                    title = title,
                    onLikeClick = {
                        rateState.value = true
                        callbacks.onLikeClick()
                    },
                    onDislikeClick = {
                        rateState.value = false
                        callbacks.onDislikeClick()
                    },
                )
            }
        } else {
            // This branch is reached only when the value is non-null, so requireNotNull cannot
            // throw here. For example, a like click stores true and the button then calls
            // onGivePositiveFeedbackClick; a dislike stores false and it calls
            // onGiveNegativeFeedbackClick.
            PostRate(
                title = postRateTitle,
                actionButtonText = postRateActionButtonText,
                onActionClick = if (requireNotNull(rateState.value)) {
                    // A bound function reference on the callbacks object, passed straight through
                    // as the button's onClick.
                    callbacks::onGivePositiveFeedbackClick
                } else {
                    callbacks::onGiveNegativeFeedbackClick
                },
            )
        }
    }
}

/**
 * Stacks the title above a row of the two icons, centred horizontally.
 */
@Composable
private fun PreRateVertical(
    title: String,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = title,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The like icon comes first with a 16dp gap before dislike, the same order and gap as the
        // horizontal layout.
        Row {
            RateIcon(iconRes = R.drawable.ic_thumb_up, onClick = onLikeClick)
            Spacer(modifier = Modifier.width(16.dp))
            RateIcon(iconRes = R.drawable.ic_thumb_down, onClick = onDislikeClick)
        }
    }
}

/**
 * Places the title and both icons on one line, vertically centred, with 12dp between the title and
 * the first icon.
 */
@Composable
private fun PreRateHorizontal(
    title: String,
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )
        Spacer(modifier = Modifier.width(12.dp))
        RateIcon(iconRes = R.drawable.ic_thumb_up, onClick = onLikeClick)
        Spacer(modifier = Modifier.width(16.dp))
        RateIcon(iconRes = R.drawable.ic_thumb_down, onClick = onDislikeClick)
    }
}

/**
 * Fills the available width with 24dp horizontal and 12dp vertical padding, centring the title
 * above the action button.
 */
@Composable
private fun PostRate(
    title: String,
    actionButtonText: String,
    onActionClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Uses the Outlined variant built from the Blue palette, and forwards the click unchanged.
        TextButton2(
            text = actionButtonText,
            variant = VariantDefaults(ColorSchemePalette.Blue()).Outlined(),
            onClick = onActionClick,
        )
    }
}

/**
 * Builds a 48dp circle. clip comes before background so the light-blue fill is circular, and the
 * clip also keeps the ripple inside the circle.
 */
@SuppressLint("RememberReturnType")
@Composable
private fun RateIcon(@DrawableRes iconRes: Int, onClick: () -> Unit) {
    val modifier = Modifier
        .size(48.dp)
        .clip(CircleShape)
        .background(EvriLinTheme.colorPalettes.brandedLightBlue100)
    // Remembered so the same interaction source survives recompositions and the ripple state is
    // not lost mid-press.
    val source = remember { MutableInteractionSource() }
    // clickable is applied before padding, so the whole 48dp circle responds to touch while the
    // icon is drawn in the inner 48 - 2 × 12 = 24dp area. The ripple and the tint share
    // brandedBlue300.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier
            .clickable(
                interactionSource = source,
                indication = ripple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
                onClick = onClick,
            )
            .padding(12.dp),
        tint = EvriLinTheme.colorPalettes.brandedBlue300,
    )
}

/**
 * Renders the horizontal and then the vertical variant on a neutral0 background, separated by 16dp
 * spacers, so both stages can be checked interactively.
 */
@Preview
@Composable
private fun FeedbackPreview() {
    EvriLinTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(EvriLinTheme.colorPalettes.neutral0),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Feedback(
                type = FeedbackType.HORIZONTAL,
                title = "Do you like the topic?",
                postRateTitle = "Thank you for responding!",
                postRateActionButtonText = "Subscribe to more topics like this",
                callbacks = object : FeedbackCallbacks {
                    // The overrides are empty, so clicking in the preview only flips the local
                    // rating state and shows the post-rate content.
                    override fun onLikeClick() {}
                    override fun onDislikeClick() {}
                    override fun onGivePositiveFeedbackClick() {}
                    override fun onGiveNegativeFeedbackClick() {}
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
            Feedback(
                type = FeedbackType.VERTICAL,
                title = "Do you like the topic?",
                postRateTitle = "Thank you for responding!",
                postRateActionButtonText = "Subscribe to more topics like this",
                callbacks = object : FeedbackCallbacks {
                    override fun onLikeClick() {}
                    override fun onDislikeClick() {}
                    override fun onGivePositiveFeedbackClick() {}
                    override fun onGiveNegativeFeedbackClick() {}
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
