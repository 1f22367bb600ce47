/*
 * Draws a mock Instagram post with a comments sheet laid over it, driven by an
 * InstagramCommentPreviewVs. The entry composable resolves the username once and passes it to both
 * the post and the sheet. The post is drawn first, then a translucent black layer is stacked over
 * it with the sheet pinned to the bottom. The sheet holds a header, a comment under a placeholder
 * name, an optional reply under the account's name and avatar, and a footer input row. Comment
 * renders both the top comment and the reply.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.v2.value.ImageValue2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.theme.InstagramPreviewColors
import com.evrilin.ui.automations.preview.cgt.presentation.theme.PreviewTheme

@Composable
fun InstagramCommentPreview(modifier: Modifier = Modifier, state: InstagramCommentPreviewVs) {
    // The string is resolved here, once, so the app bar, the post header and the reply all show
    // the same username text.
    val context = LocalContext.current
    val username = state.username.getString(context)
    // Box children draw in order, so the dimming layer must come after PostPreview to cover it.
    Box(modifier.fillMaxSize()) {
        PostPreview(state, username)
        // This layer fills the whole area at 0.7 alpha to dim the post. BottomCenter alignment
        // keeps the shorter sheet at the bottom edge.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.7f)),
            contentAlignment = Alignment.BottomCenter,
        ) { CommentsSection(state, username) }
    }
}

@Composable
private fun PostPreview(vs: InstagramCommentPreviewVs, username: String) = Column {
    PostAppBar(username)
    PostUserHeader(vs.userAvatarUrl, username)
    PostImage(vs.postUrl)
}

/**
 * The sheet is 75% of the height it is offered, and only its top corners are rounded, so it reads
 * as a bottom sheet.
 */
@Composable
private fun CommentsSection(vs: InstagramCommentPreviewVs, username: String) = Column(
    Modifier
        .fillMaxWidth()
        .fillMaxHeight(0.75f)
        .background(
            color = InstagramPreviewColors.previewGray400,
            shape = RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp),
        ),
) {
    CommentsHeader()
    Spacer(Modifier.size(24.dp))
    // The top comment always uses the placeholder username and bundled avatar drawable, whatever
    // the state holds. Only its text comes from vs.comment.
    Comment(
        username = stringResource(R.string.easy_builder_preview_ig_comment_username_placeholder),
        value = com.evrilin.design.R.drawable.img_ig_user_avatar_placeholder.toImageValue(),
        comment = vs.comment,
    )
    // A reply is shown only when the state carries one. It uses the account's username and avatar
    // URL, not the placeholder.
    if (vs.commentReply != null) CommentReply(username, vs.userAvatarUrl, vs.commentReply)
    // This weighted spacer takes the height left over in the sheet, which pushes the footer to the
    // bottom edge. It works because the Column has a bounded height from fillMaxHeight(0.75f).
    Spacer(Modifier.weight(1f))
    CommentsFooter(vs.userAvatarUrl)
}

@Composable
private fun CommentsHeader() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes the row width minus the share icon. The handle and title are
        // centred in that space, so they sit slightly left of the row's true centre.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // A 27×3 dp rounded bar drawn above the title, like a sheet drag handle.
            Box(
                Modifier
                    .size(27.dp, 3.dp)
                    .background(InstagramPreviewColors.previewGray100, RoundedCornerShape(2.dp)),
            )
            Text(
                text = stringResource(R.string.easy_builder_preview_ig_comment_title),
                modifier = Modifier.padding(top = 9.dp),
                fontWeight = FontWeight.Bold,
                style = PreviewTheme.typography.h4,
            )
        }
        Icon(
            painter = painterResource(com.evrilin.design.R.drawable.ic_ig_share),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White,
        )
    }
    IgDivider()
}

/**
 * A null value is passed on to IgUserAvatar unchanged. The reply passes null when the state has no
 * avatar URL.
 */
@Composable
private fun Comment(
    username: String,
    value: ImageValue2? = null,
    comment: InstagramCommentPreviewVs.Comment,
) = Row(
    Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The inner row has weight 1f, so long comment text wraps before reaching the like icon, and
    // the icon stays at the end of the row.
    Row(Modifier.weight(1f), verticalAlignment = Alignment.Top) {
        IgUserAvatar(value)
        Column(Modifier.padding(start = 8.dp)) {
            // Builds one line made of the username, a space, then a suffix string in gray at
            // normal weight. The h3 style applies to the whole line.
            val text = buildAnnotatedString {
                append("$username ")
                withStyle(
                    SpanStyle(
                        color = InstagramPreviewColors.previewGray200,
                        fontWeight = FontWeight.Normal,
                    ),
                ) { append(stringResource(R.string.easy_builder_preview_ig_comment_username_suffix)) }
            }
            Text(text, style = PreviewTheme.typography.h3)
            Spacer(Modifier.size(3.dp))
            // The text comes from comment.text for both variants. Only the colour tells them
            // apart: white for Text, gray for Placeholder.
            Text(
                text = comment.text.getString(LocalContext.current),
                color = when (comment) {
                    is InstagramCommentPreviewVs.Comment.Text -> Color.White
                    is InstagramCommentPreviewVs.Comment.Placeholder -> InstagramPreviewColors.previewGray200
                },
                style = PreviewTheme.typography.body1,
            )
            Spacer(Modifier.size(6.dp))
            Text(
                text = stringResource(R.string.easy_builder_preview_ig_comment_reply_button_text),
                color = InstagramPreviewColors.previewGray100,
                style = PreviewTheme.typography.caption,
            )
        }
    }
    Spacer(Modifier.size(8.dp))
    Icon(
        painter = painterResource(com.evrilin.design.R.drawable.ic_ig_like),
        contentDescription = null,
        modifier = Modifier.size(12.dp),
        tint = InstagramPreviewColors.previewGray100,
    )
}

/**
 * The reply reuses Comment inside a box padded 30 dp from the start and 18 dp from the top. A null
 * avatarUrl gives a null image value through the safe call.
 */
@Composable
private fun CommentReply(
    username: String,
    avatarUrl: String? = null,
    comment: InstagramCommentPreviewVs.Comment,
) = Box(Modifier.padding(start = 30.dp, top = 18.dp)) {
    Comment(username, avatarUrl?.toImageValue(), comment)
}

/**
 * The Image and Row are emitted straight into the caller's Column scope with no wrapper. They
 * therefore stack vertically below the weighted spacer.
 */
@Composable
private fun CommentsFooter(avatarUrl: String?) {
    Image(
        painter = painterResource(com.evrilin.design.R.drawable.img_ig_emojis),
        contentDescription = null,
    )
    Row(
        Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IgUserAvatar(value = avatarUrl?.toImageValue(), size = 30.dp)
        Spacer(Modifier.size(8.dp))
        // fillMaxWidth takes what remains after the 30 dp avatar and 8 dp spacer. CircleShape on a
        // box wider than it is tall gives a pill outline, and heightIn keeps it at least 31 dp
        // tall.
        Box(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 31.dp)
                .border(1.dp, InstagramPreviewColors.previewGray200, CircleShape),
        ) {
            Text(
                text = stringResource(R.string.easy_builder_preview_ig_comment_footer_input_text),
                modifier = Modifier.padding(horizontal = 9.dp, vertical = 8.dp),
                color = InstagramPreviewColors.previewGray200,
                style = PreviewTheme.typography.body2,
            )
        }
    }
}

/**
 * Each preview wraps the screen in PreviewTheme, which these composables read their typography
 * from. They differ only in the argument passed to previewViewState.
 */
@Preview
@Composable
private fun PreviewIgSpecificWordsPreview() = PreviewTheme {
    InstagramCommentPreview(state = previewViewState(1))
}

@Preview
@Composable
private fun PreviewIgAnyWordPreview() = PreviewTheme {
    InstagramCommentPreview(state = previewViewState(2))
}
