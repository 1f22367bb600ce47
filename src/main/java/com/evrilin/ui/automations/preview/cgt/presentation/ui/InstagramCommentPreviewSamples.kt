package com.evrilin.ui.automations.preview.cgt.presentation.ui

import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs.Comment

/**
 * Sample states of the comment previews: 1 = a comment with the specific words the trigger waits for,
 * any other value = a placeholder comment (the trigger reacts to any word).
 */
internal fun previewViewState(variant: Int) = InstagramCommentPreviewVs(
    comment = if (variant == 1) Comment.Text(TextValue2.Chars("Price, link")) else Comment.Placeholder(TextValue2.Chars("Any word")),
    commentReply = Comment.Text(TextValue2.Chars("Thanks! Please check your DMs.")),
    username = TextValue2.Chars("username"),
    userAvatarUrl = null,
    postUrl = null,
)
