/*
 * Renders the screen for editing a trigger's keyword rules: a top bar, an optional post thumbnail,
 * an optional description, and two keyword editors for included and excluded keywords. Everything
 * shown comes from the single view state `vs`, and every user action leaves through a callback, so
 * the screen keeps no state of its own beyond scroll position and interaction sources. The private
 * thumbnail composable shows the post image with a media-type badge and a relative-time caption. A
 * tap on the thumbnail reports the post id to the caller.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.request.RequestOptions
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.design.R as DR
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.ex.formatAsMomentInPast
import com.evrilin.ui.automations.base.domain.IgPostBo
import com.evrilin.ui.automations.base.presentation.KeywordEditor
import com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation.vs.EditNorvaTorTriggerScreenVs
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.toIconRes
import com.skydoves.landscapist.glide.GlideImage

/**
 * Stateless entry point: the caller rebuilds `vs` after each callback, and the screen only redraws
 * what it is given.
 */
@Composable
fun EditNorvaTorTriggerScreen(
    vs: EditNorvaTorTriggerScreenVs,
    onIncludedKeywordAdd: (String) -> Unit,
    onIncludedKeywordDelete: (String) -> Unit,
    onExcludedKeywordAdd: (String) -> Unit,
    onExcludedKeywordDelete: (String) -> Unit,
    onActionClick: () -> Unit,
    onNavigationIconClick: () -> Unit,
    onPostThumbnailClick: (String) -> Unit
) {
    // The context resolves both the view state's string values (through `getString`) and the plain
    // string resources for the editor labels.
    val ctx = LocalContext.current
    EvriLinTheme {
        // The action button is always enabled; only its loading indicator follows
        // `vs.isActionLoading`, so repeated taps while loading are left to the caller to handle.
        TransparentScaffold(topBar = {
            TopAppBar(
                title = vs.title.getString(ctx),
                navigationIcon = if (vs.isInitialStep) {
                    painterResource(DR.drawable.ic_close)
                } else {
                    painterResource(DR.drawable.ic_arrow_left)
                },
                onNavigationIconClick = onNavigationIconClick,
                actions = {
                    ActionTextButton(
                        text = vs.actionText.getString(ctx),
                        isEnabled = true,
                        isLoading = vs.isActionLoading,
                        onClick = onActionClick
                    )
                }
            )
        }) {
            // Vertical scrolling keeps the lower editor reachable once the keyword lists or the
            // error texts make the content taller than the screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.size(8.dp))
                // The thumbnail appears only when `postPreviewVs` is non-null. Its fields are
                // passed straight through, and a click hands back the post's `id`.
                vs.postPreviewVs?.let {
                    InstagramPostThumbnail(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        id = it.id,
                        mediaType = it.mediaType,
                        mediaUrl = it.mediaUrl,
                        timestamp = it.timestamp,
                        onThumbnailClick = onPostThumbnailClick
                    )
                }
                // The description is skipped entirely when the view state has none, so no empty
                // padded text block takes up space.
                vs.description?.getString(ctx)?.let {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 12.dp, horizontal = 16.dp),
                        text = it,
                        textAlign = TextAlign.Start,
                        color = EvriLinTheme.colorPalettes.neutral500,
                        style = EvriLinTheme.typography.body1
                    )
                }

                // Each editor gets the error string already resolved, or null when the view state
                // carries no error. `isEditAllowed` enables or disables both editors together.
                KeywordEditor(
                    label = ctx.str(R.string.instagram_comments_settings_keyword_title),
                    helper = ctx.str(R.string.instagram_comments_settings_keyword_hint),
                    subtitle = ctx.str(R.string.instagram_comments_settings_keyword_subtitle),
                    keywords = vs.includedKeywords,
                    error = vs.includedKeywordsError?.getString(ctx),
                    isEnabled = vs.isEditAllowed,
                    onKeywordAdd = onIncludedKeywordAdd,
                    onKeywordDelete = onIncludedKeywordDelete
                )

                // Mirrors the included editor but is wired to the excluded list and its own add
                // and delete callbacks, so the two keyword sets are never mixed here.
                KeywordEditor(
                    label = ctx.str(R.string.instagram_comments_settings_exclude_title),
                    helper = ctx.str(R.string.instagram_comments_settings_exclude_hint),
                    subtitle = ctx.str(R.string.instagram_comments_settings_exclude_subtitle),
                    keywords = vs.excludedKeywords,
                    error = vs.excludedKeywordsError?.getString(ctx),
                    isEnabled = vs.isEditAllowed,
                    onKeywordAdd = onExcludedKeywordAdd,
                    onKeywordDelete = onExcludedKeywordDelete
                )
            }
        }
    }
}

/**
 * Draws a fixed 120dp image card with an optional media-type badge and a one-line caption. A tap
 * calls `onThumbnailClick(id)`.
 */
@Composable
private fun InstagramPostThumbnail(
    modifier: Modifier = Modifier,
    id: String,
    mediaType: IgPostBo.MediaType,
    mediaUrl: String,
    timestamp: Long,
    onThumbnailClick: (String) -> Unit
) {
    val context = LocalContext.current
    // One shape serves both the clip and the border, so the image corners, the outline and the
    // ripple all follow the same 8dp rounding.
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters here. Padding comes before clip and clickable, so the 16/8dp margin
    // stays outside the tappable, rippling area. `requiredWidth(IntrinsicSize.Min)` sizes the card
    // from its children's minimum intrinsic width rather than stretching it to the parent's width.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .requiredWidth(intrinsicSize = IntrinsicSize.Min)
            .clip(shape)
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral200,
                shape = shape
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = { onThumbnailClick(id) }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null result means the media type has no badge, and the overlay below is then skipped.
        val iconRes = mediaType.toIconRes()
        Box(contentAlignment = Alignment.TopStart) {
            // `overrideOf(600)` makes Glide load the image at 600 pixels no matter the 120dp
            // display size. A flat neutral color fills the slot while loading, and
            // `previewPlaceholder` is used only in tooling previews.
            GlideImage(
                imageModel = mediaUrl,
                modifier = Modifier.size(120.dp),
                requestOptions = {
                    RequestOptions.overrideOf(600)
                },
                placeholder = ColorPainter(EvriLinTheme.colorPalettes.neutral100),
                previewPlaceholder = DR.drawable.img_ig_keywords
            )
            iconRes?.let {
                // The faint radial shade behind the badge darkens the corner, so the white icon
                // stays readable over light images.
                val brush = Brush.radialGradient(
                    listOf(
                        Color.Black.copy(alpha = 0.1F),
                        Color.Transparent
                    )
                )
                // Size is set before background and padding, so the shade covers the full 24dp
                // while the icon draws in the inner 16dp. `align(TopEnd)` overrides the box's
                // TopStart default for this child only.
                Icon(
                    modifier = Modifier
                        .size(size = 24.dp)
                        .background(brush = brush)
                        .padding(4.dp)
                        .align(Alignment.TopEnd),
                    painter = painterResource(it),
                    tint = Color.White,
                    contentDescription = null
                )
            }
        }

        // The caption is the post time rendered relative to now, kept to one line and ellipsized
        // within the card's width.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .fillMaxWidth(),
            text = timestamp.formatAsMomentInPast().getString(context),
            color = EvriLinTheme.colorPalettes.neutral300,
            overflow = TextOverflow.Ellipsis,
            style = EvriLinTheme.typography.caption,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun EditNorvaTorTriggerScreenPreview(): Unit =
    EvriLinTheme {

    }
