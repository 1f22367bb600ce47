/*
 * Sealed view state for an Instagram post preview: every variant carries a username and an
 * optional avatar URL, and only Post adds the post URL, like and comment counts and description.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.state

import com.evrilin.design.compose.v2.value.TextValue2

sealed class InstagramPostPreviewVs(
    open val username: TextValue2,
    open val userAvatarUrl: String?
) {

    data class Post(
        override val username: TextValue2,
        override val userAvatarUrl: String?,
        val postUrl: String?,
        val likesAmount: Long,
        val commentsAmount: Long,
        val description: String?
    ) : InstagramPostPreviewVs(username, userAvatarUrl)

    /**
     * AnyPost and NextPost hold only the shared fields, so a renderer tells them apart by type
     * alone.
     */
    data class AnyPost(
        override val username: TextValue2,
        override val userAvatarUrl: String?,
    ) : InstagramPostPreviewVs(username, userAvatarUrl)

    data class NextPost(
        override val username: TextValue2,
        override val userAvatarUrl: String?,
    ) : InstagramPostPreviewVs(username, userAvatarUrl)
}
