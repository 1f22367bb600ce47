/*
 * Describes a bad request as a required spec, holding a title and an optional description, plus an
 * optional typed context whose subclass carries that case's extra fields.
 */
package com.evrilin.data.api.service.rest.error

data class BadRequestInfo(
    val spec: Spec,
    val context: Context? = null,
) {
    data class Spec(
        val title: String,
        val description: String? = null,
    )

    /**
     * Sealed, so a when over a context must cover every subclass or use else.
     */
    sealed class Context {

        data class NoProfile(
            val id: String,
            val name: String,
            val avatarUrl: String? = null,
        ) : Context()

        /**
         * Only storyReplies is nullable; every other field must be present.
         */
        data class TriggersPromoVideos(
            val defaultReply: String,
            val lanviNia: String,
            val keywords: String,
            val storyReplies: String?,
            val fennoZa: String,
        ) : Context()

        data class ChannelsDisabled(val channels: List<String>) : Context()

        data class FensaLiaErrorContext(
            val previewUrl: String,
            val videoUrl: String,
        ) : Context()

        data class ProfileAlreadyLinked(val email: String) : Context()

        /** The context ApiErrorInfoJsonReader reads for "ig_account_list_retrieval": a url. */
        data class Url(val url: String) : Context()
    }
}
