/*
 * Draws a static mock of an Instagram post screen in Compose, driven by an InstagramPostPreviewVs
 * state. InstagramPostPreview resolves the username once, then draws an app bar and a user header
 * that every state shares. Below them it picks a body by state type. A Post shows its image, like
 * and comment counts, an optional description and a comment link. AnyPost and NextPost show a gray
 * square with placeholder text and fixed counts. Every count is formatted by formatIgPostNumber,
 * and the colors and text styles come from PreviewTheme and InstagramPreviewColors.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.request.RequestOptions
import com.evrilin.design.R
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.ui.automations.preview.cgt.presentation.formatIgPostNumber
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.theme.InstagramPreviewColors
import com.evrilin.ui.automations.preview.cgt.presentation.theme.PreviewTheme
import com.skydoves.landscapist.glide.GlideImage

/**
 * Root of the preview. The body composables below have no layout of their own, so their children
 * are stacked vertically by this black, full-size Column.
 */
@Composable
fun InstagramPostPreview(
    modifier: Modifier = Modifier,
    state: InstagramPostPreviewVs
) {
    val context = LocalContext.current
    // The username is resolved to text once here, so the app bar, the header and the description
    // all show the same string.
    val username = state.username.getString(context)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PostAppBar(username = username)
        PostUserHeader(
            avatarUrl = state.userAvatarUrl,
            username = username,
        )
        // Only the body differs by state. The app bar and the user header above are drawn for
        // every state.
        when (state) {
            is InstagramPostPreviewVs.Post -> PostContent(
                username = username,
                post = state
            )
            is InstagramPostPreviewVs.AnyPost -> AnyPostContent()
            is InstagramPostPreviewVs.NextPost -> NextPostContent()
        }
    }
}

/**
 * A Box lays the back chevron at top-start over a full-width column. This keeps the title centered
 * on the whole width instead of being pushed right by the icon.
 */
@Composable
fun PostAppBar(username: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(top = 40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 6.dp)
                .wrapContentSize(),
            painter = painterResource(id = R.drawable.ic_ig_chevron_left),
            contentDescription = null,
            tint = Color.White
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Kotlin's uppercase() uses the root locale, so the result does not depend on the
            // device language.
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = username.uppercase(),
                color = InstagramPreviewColors.previewGray200,
                style = PreviewTheme.typography.h4
            )

            // No color is passed here, so the subtitle takes its color from the h1 style or the
            // Text default.
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(id = com.evrilin.R.string.easy_builder_preview_ig_post_app_bar_subtitle),
                style = PreviewTheme.typography.h1
            )
        }
    }
}

/**
 * The safe call passes null to IgUserAvatar when there is no avatar URL. The weighted Spacer takes
 * all the free width, which pushes the options icon to the right edge.
 */
@Composable
fun PostUserHeader(
    avatarUrl: String?,
    username: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IgUserAvatar(
            value = avatarUrl?.toImageValue(),
            size = 25.dp
        )
        Text(
            modifier = Modifier.padding(start = 6.dp),
            text = username,
            style = PreviewTheme.typography.h2
        )
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            modifier = Modifier.wrapContentSize(),
            painter = painterResource(id = R.drawable.ic_ig_options),
            contentDescription = null,
            tint = Color.White
        )
    }
}

/**
 * The image is a full-width square. RequestOptions.overrideOf(600) asks Glide to load it at 600 by
 * 600 pixels, which keeps large posts light. Loading and failure both show the same flat gray.
 * previewPlaceholder is used only in the IDE preview.
 */
@Composable
fun PostImage(postUrl: String?) {
    GlideImage(
        imageModel = postUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        requestOptions = { RequestOptions.overrideOf(600) },
        placeHolder = ColorPainter(InstagramPreviewColors.previewGray100),
        previewPlaceholder = R.drawable.img_ig_keywords,
        error = ColorPainter(InstagramPreviewColors.previewGray100)
    )
}

/**
 * Emits straight into the caller's Column in this order: image, actions, description, then the
 * comment link.
 */
@Composable
private fun PostContent(
    username: String,
    post: InstagramPostPreviewVs.Post
) {
    PostImage(postUrl = post.postUrl)

    PostActions(likesAmount = post.likesAmount, commentsAmount = post.commentsAmount)

    // The null check lets post.description be passed as a non-null String. Without a description,
    // the counts sit directly above the comment link.
    if (post.description != null) {
        PostDescription(username, description = post.description)
    }

    // Drawn without a check here, because CommentsAmount hides itself when the count is zero.
    CommentsAmount(commentsAmount = post.commentsAmount)
}

/**
 * Body for the AnyPost state. It has no description and no comment link, only a placeholder square
 * and the fixed counts.
 */
@Composable
private fun AnyPostContent() {
    // The text comes from a string resource, so unlike the comment link it follows the app's
    // translations.
    PostImagePlaceholder(stringResource(id = com.evrilin.R.string.easy_builder_preview_ig_any_post_placeholder))

    // some random numbers for likes and comments in preview for anyPost and nextPost
    PostActions(likesAmount = 1139, commentsAmount = 58)
}

/**
 * Same layout as AnyPostContent; only the placeholder string differs. The Long literals here and
 * the Int-looking ones above both become Long, because the parameters are typed Long.
 */
@Composable
private fun NextPostContent() {
    PostImagePlaceholder(stringResource(id = com.evrilin.R.string.easy_builder_preview_ig_next_post_placeholder))

    // some random numbers for likes and comments in preview for anyPost and nextPost
    PostActions(likesAmount = 1139L, commentsAmount = 58L)
}

/**
 * Takes the same square footprint as PostImage, so the action row sits at the same height in every
 * state. The 50dp padding keeps long centered text away from the edges.
 */
@Composable
private fun PostImagePlaceholder(text: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .background(InstagramPreviewColors.previewGray400),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(50.dp),
            text = text,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = PreviewTheme.typography.h3
        )
    }
}

/**
 * Row of like, count, comment, count and share icons. Then a weighted Spacer pushes the save icon
 * to the far right.
 */
@Composable
private fun PostActions(likesAmount: Long, commentsAmount: Long) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(18.dp),
            painter = painterResource(id = R.drawable.ic_ig_like),
            contentDescription = null,
            tint = Color.White
        )

        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = formatIgPostNumber(value = likesAmount),
            style = PreviewTheme.typography.h4
        )

        Icon(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(18.dp),
            painter = painterResource(id = R.drawable.ic_ig_comment),
            contentDescription = null,
            tint = Color.White
        )

        Text(
            modifier = Modifier.padding(end = 12.dp),
            text = formatIgPostNumber(value = commentsAmount),
            style = PreviewTheme.typography.h4
        )

        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = R.drawable.ic_ig_share),
            contentDescription = null,
            tint = Color.White
        )

        Spacer(modifier = Modifier.weight(1f))

        Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = R.drawable.ic_ig_save),
            contentDescription = null,
            tint = Color.White
        )
    }
}

/**
 * The username and the description are built into one annotated string, so they wrap as a single
 * paragraph. For example, "shop" and "New drop" render as "shop New drop" with only "shop"
 * semi-bold. Anything past two lines ends in an ellipsis.
 */
@Composable
private fun PostDescription(username: String, description: String) {
    Text(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                append(username)
            }
            append(" $description")
        },
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = PreviewTheme.typography.body1
    )
}

@Composable
private fun CommentsAmount(commentsAmount: Long) {
    // The early return means nothing is drawn for zero comments. Any other value, including a
    // negative one, still shows the line.
    if (commentsAmount == 0L) return

    // This sentence is hard-coded English around the formatted count, unlike the placeholder
    // texts, which come from string resources.
    Text(
        modifier = Modifier.padding(
            start = 12.dp,
            end = 12.dp,
            top = 6.dp
        ),
        text = "View all ${formatIgPostNumber(commentsAmount)} comments",
        color = InstagramPreviewColors.previewGray100,
        fontSize = 13.sp,
        style = PreviewTheme.typography.body1,
    )
}

@Preview
@Composable
fun PreviewInstagramPostPreview() {
    PreviewTheme {
    }
}
