/*
 * Holds an Instagram comment preview: a comment and an optional reply, each either real text or a
 * placeholder, plus username, avatar and post URLs.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.state

import com.evrilin.design.compose.v2.value.TextValue2

data class InstagramCommentPreviewVs(
    val comment: Comment,
    val commentReply: Comment? = null,
    val username: TextValue2,
    val userAvatarUrl: String?,
    val postUrl: String?,
) {
    /**
     * Each subclass passes its text to the base, so callers read text without matching on the
     * case.
     */
    sealed class Comment(open val text: TextValue2) {
        data class Text(override val text: TextValue2) : Comment(text)
        data class Placeholder(override val text: TextValue2) : Comment(text)
    }

}
