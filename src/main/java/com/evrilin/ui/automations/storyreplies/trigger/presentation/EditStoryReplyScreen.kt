/*
 * Draws the screen for editing a story-reply trigger: a top bar, a story preview slot, a helper
 * text with a condition row, and an optional keyword editor. Everything shown comes from one
 * EditStoryReplyScreenVs, and every tap or keyword edit is passed up through callbacks, so the
 * only state kept here is scroll position and ripple interaction. InstagramStoryContent turns the
 * ContentBo state of the story into one of four views: a spinner, a thumbnail, a warning banner
 * for an expired story, or a generic error placeholder. The create and destroy callbacks are
 * handed to LifecycleEffects, outside the theme.
 */
package com.evrilin.ui.automations.storyreplies.trigger.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.design.R as DesignR
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.Placeholder
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.listitem.ListItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.formatAsMomentInPast
import com.evrilin.ui.automations.base.presentation.KeywordEditor
import com.evrilin.ui.automations.storyreplies.trigger.domain.IgStoryError
import com.skydoves.landscapist.glide.GlideImage

/**
 * Stateless entry point: the caller owns the view state and reacts to each callback, for example
 * rebuilding vs after onKeywordAddIconClick. The two lifecycle lambdas go to LifecycleEffects as
 * given.
 */
@Composable
fun EditStoryReplyScreen(
    vs: EditStoryReplyScreenVs,
    onConditionClick: () -> Unit,
    onKeywordAddIconClick: (String) -> Unit,
    onKeywordCloseIconClick: (String) -> Unit,
    onActionClick: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onStoryThumbnailClick: () -> Unit,
    onStoryExpiredActionClick: () -> Unit,
    onStoryThumbnailErrorActionClick: (EmptyVsReason2) -> Unit,
    onCreate: () -> Unit,
    onDestroy: () -> Unit,
) {
    LifecycleEffects(onCreate, onDestroy)

    EvriLinTheme {
        // Read once here so the text values in vs, such as the action title and the keyword error,
        // can be resolved to strings inside non-composable lambdas and argument expressions.
        val context = LocalContext.current
        // The navigation icon follows vs.isInitialStep: a close icon on the initial step and a
        // back arrow on any later step, both wired to the same onNavigationIconClick.
        TransparentScaffold(
            topBar = {
                TopAppBar(
                    title = stringResource(R.string.automations_ig_story_reply_card_title),
                    navigationIcon = if (vs.isInitialStep) painterResource(DesignR.drawable.ic_close)
                    else painterResource(DesignR.drawable.ic_arrow_left),
                    onNavigationIconClick = onNavigationIconClick,
                    actions = {
                        ActionTextButton(
                            text = vs.action.title.getString(context),
                            isEnabled = vs.action.enabled,
                            isLoading = vs.action.progress,
                            onClick = onActionClick,
                        )
                    },
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(top = 8.dp),
                ) {
                    // The 96dp minimum gives the preview slot a height when it shows only the 24dp
                    // spinner. Inside a vertically scrolling column the height is unbounded, so
                    // fillMaxSize on the loading box cannot fill it.
                    InstagramStoryContent(
                        modifier = Modifier.heightIn(min = 96.dp),
                        bo = vs.storyThumbnail,
                        onStoryThumbnailClick = onStoryThumbnailClick,
                        onStoryExpiredActionClick = onStoryExpiredActionClick,
                        onStoryThumbnailErrorActionClick = onStoryThumbnailErrorActionClick,
                    )
                    // The helper text and the condition row share one padded column, so they line
                    // up apart from the full-width preview above them.
                    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        ScreenDescriptionText()
                        Condition(
                            vs = vs.condition,
                            onClick = onConditionClick,
                        )
                    }
                    // The keyword editor is left out entirely when showKeywords is false. When
                    // vs.error is null, the editor gets a null error and so shows no error text.
                    if (vs.showKeywords) {
                        KeywordEditor(
                            error = vs.error?.getString(context),
                            subtitle = null,
                            helper = stringResource(R.string.edit_story_reply_keyword_text_hint),
                            label = stringResource(R.string.edit_story_reply_keyword_text_helper_count_limitation),
                            keywords = vs.keywords,
                            onKeywordAdd = onKeywordAddIconClick,
                            onKeywordDelete = onKeywordCloseIconClick,
                        )
                    }
                }
            }
        )
    }
}

@Composable
private fun ScreenDescriptionText() {
    Text(
        text = stringResource(R.string.edit_story_reply_helper_text),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.subtitle2,
    )
}

/**
 * Thin wrapper, so the condition row reads as a named part of the screen.
 */
@Composable
private fun Condition(vs: ListItemVs, onClick: () -> Unit) = ListItem(
    vs = vs,
    onClick = onClick,
)

/**
 * Declared on ColumnScope so that the thumbnail and error branches can use
 * align(CenterHorizontally) on the parent column. A null bo shows nothing, and the caller's
 * minimum height is then not applied either.
 */
@Composable
private fun ColumnScope.InstagramStoryContent(
    modifier: Modifier = Modifier,
    bo: ContentBo<IgStoryVs>?,
    onStoryThumbnailClick: () -> Unit,
    onStoryExpiredActionClick: () -> Unit,
    onStoryThumbnailErrorActionClick: (EmptyVsReason2) -> Unit,
) {
    // One branch per ContentBo state; loading uses brandedBlue300 for the spinner, and data passes
    // only mediaUrl and timestamp on to the thumbnail.
    when (bo) {
        ContentBo.Loading -> Box(modifier = modifier.fillMaxSize()) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                color = EvriLinTheme.colorPalettes.brandedBlue300,
            )
        }

        is ContentBo.Data -> InstagramStoryThumbnail(
            modifier = modifier.align(Alignment.CenterHorizontally),
            mediaUrl = bo.value.mediaUrl,
            timestamp = bo.value.timestamp,
            onClick = onStoryThumbnailClick,
        )

        is ContentBo.Error -> {
            // Only an error equal to IgStoryError.Expired gets the warning banner, which keeps the
            // full width. Any other throwable falls through to the centred placeholder built from
            // that throwable.
            if (bo.throwable == IgStoryError.Expired) InstagramStoryExpired(
                modifier = modifier,
                onClick = onStoryExpiredActionClick,
            ) else InstagramStoryError(
                modifier = modifier.align(Alignment.CenterHorizontally),
                error = bo.throwable,
                onStoryThumbnailErrorActionClick = onStoryThumbnailErrorActionClick,
            )
        }

        // No content state yet, so the slot composes nothing.
        null -> Unit
    }
}

/**
 * A fixed 120dp-wide card: at the 9:16 image ratio the image is about 213dp tall (120 × 16 / 9),
 * with the time caption below it. Clipping comes before the border and the click, so the ripple
 * stays inside the 8dp rounded corners.
 */
@Composable
private fun ColumnScope.InstagramStoryThumbnail(
    modifier: Modifier = Modifier,
    mediaUrl: String,
    timestamp: Long,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .width(120.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .border(1.dp, EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 450 by 800 request size is also 9:16, matching the aspect ratio set here. The
        // neutral100 colour fills the space until the image loads, and the drawable stands in for
        // it in previews.
        GlideImage(
            modifier = Modifier
                .wrapContentWidth()
                .aspectRatio(9f / 16),
            imageModel = mediaUrl,
            // Load a downscaled frame, enough for the thumbnail size
            requestOptions = { RequestOptions.overrideOf(450, 800) },
            placeholder = ColorPainter(EvriLinTheme.colorPalettes.neutral100),
            previewPlaceholder = DesignR.drawable.img_ig_keywords,
        )
        // The timestamp is turned into a relative past-time text and kept to a single line, ending
        // in an ellipsis when it is too long for the 120dp width.
        Text(
            text = timestamp.formatAsMomentInPast().getString(context),
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp,
                )
                .fillMaxWidth(),
            color = EvriLinTheme.colorPalettes.neutral300,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.caption,
        )
    }
}

/**
 * A yellow warning banner for an expired story; tapping the banner body or its navigate icon calls
 * the same onClick.
 */
@Composable
private fun ColumnScope.InstagramStoryExpired(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    InfoBanner(
        modifier = modifier.padding(16.dp),
        colorScheme = InfoBannerDefaults.Palette.Yellow(),
        icon = InfoBannerDefaults.Icon.warning,
        title = stringResource(R.string.instagram_story_reply_specific_story_expired_title),
        message = stringResource(R.string.instagram_story_reply_specific_story_expired_subtitle),
        actionIcon = InfoBannerDefaults.ActionIcon.navigate,
        onClick = onClick,
        onActionIconClick = onClick,
    )
}

/**
 * Builds a placeholder from the error's empty-view state; each of icon, title, subtitle and button
 * may be null and is then passed on as null.
 */
@Composable
private fun ColumnScope.InstagramStoryError(
    modifier: Modifier = Modifier,
    error: Throwable,
    onStoryThumbnailErrorActionClick: (EmptyVsReason2) -> Unit,
) {
    val context = LocalContext.current
    val vs = error.toEmptyVs2()
    Placeholder(
        modifier = modifier
            .padding(32.dp)
            .align(Alignment.CenterHorizontally),
        imageRes = vs.icon?.id,
        title = vs.title?.getString(context),
        subtitle = vs.subtitle?.getString(context),
        primaryActionText = vs.button?.value?.getString(context),
        primaryOnClick = remember(vs, onStoryThumbnailErrorActionClick) {
            {
                // The click lambda is remembered per vs and callback, so it is rebuilt when either
                // changes. A tap does nothing when the empty-view state has no payload, and
                // otherwise sends that payload to the caller.
                val payload = vs.payload
                if (payload != null) {
                    onStoryThumbnailErrorActionClick(payload)
                }
            }
        },
    )
}

/**
 * Shows the screen with PreviewEditStoryReplyScreenVs and callbacks that do nothing; the outer
 * theme wraps the screen's own theme.
 */
@Preview
@Composable
private fun EditStoryReplyScreenPreview() {
    EvriLinTheme {
        EditStoryReplyScreen(
            vs = PreviewEditStoryReplyScreenVs,
            onConditionClick = {},
            onKeywordAddIconClick = {},
            onKeywordCloseIconClick = {},
            onActionClick = {},
            onNavigationIconClick = {},
            onStoryThumbnailClick = {},
            onStoryExpiredActionClick = {},
            onStoryThumbnailErrorActionClick = {},
            onCreate = {},
            onDestroy = {},
        )
    }
}
