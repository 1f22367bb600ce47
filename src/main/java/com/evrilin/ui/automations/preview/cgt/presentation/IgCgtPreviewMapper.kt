/*
 * Builds the view states for the three Instagram preview tabs (post, comment and DM) from a config
 * object plus optional post data, username and avatar URL. Each public map method is independent
 * and keeps no state between calls. Private helpers turn null or blank config text into
 * string-resource placeholders, so unfilled fields show hint text instead of empty bubbles. The DM
 * preview is put together in a fixed order: opening message, email collection, follow request, the
 * direct message itself, then an optional follow-up.
 */
package com.evrilin.ui.automations.preview.cgt.presentation

import com.evrilin.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.preview.cgt.presentation.state.InMessageItemVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramCommentPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramDmPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramPostVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.OutMessageItemVs
import javax.inject.Inject

/**
 * Minimum count of non-blank public replies before the first reply is shown instead of a
 * placeholder; for example, two filled replies out of three still give the placeholder.
 */
private const val REQUIRED_PUBLIC_REPLY_AMOUNT = 3

class IgCgtPreviewMapper @Inject constructor() {

    /**
     * Picks the post card from the covered-area selection: NextPost and SpecificPost get their own
     * variants, and any other selection falls to AnyPost. Only the specific-post variant reads
     * postData. A null postData gives a null image and caption, with zero likes and zero comments.
     */
    fun mapPostPreview(
        config: SyvoTroConfigCgtBo,
        postData: InstagramPostVs?,
        username: String?,
        userAvatarUrl: String?,
    ): InstagramPostPreviewVs {
        val usernameVs = getUsernameOrPlaceholder(username)

        return when (config.coveredArea.selection) {
            SyvoTroConfigCgtBo.CoveredArea.Selection.NextPost -> InstagramPostPreviewVs.NextPost(
                username = usernameVs,
                userAvatarUrl = userAvatarUrl,
            )
            SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost -> InstagramPostPreviewVs.Post(
                username = usernameVs,
                userAvatarUrl = userAvatarUrl,
                postUrl = postData?.postImageUrl,
                likesAmount = postData?.likesCount ?: 0,
                commentsAmount = postData?.commentsCount ?: 0,
                description = postData?.caption,
            )
            else -> InstagramPostPreviewVs.AnyPost(
                username = usernameVs,
                userAvatarUrl = userAvatarUrl,
            )
        }
    }

    /**
     * When specific words are chosen, only the first keyword is shown. With no keywords,
     * firstOrNull().orEmpty() yields an empty string, which mapComment turns into the
     * specific-word placeholder. A disabled public reply gives a null reply, not a placeholder.
     */
    fun mapCommentPreview(
        config: SyvoTroConfigCgtBo,
        postData: InstagramPostVs?,
        username: String?,
        userAvatarUrl: String?,
    ): InstagramCommentPreviewVs {
        val comment = when (config.commentContains.selection) {
            SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords -> {
                mapComment(config.commentContains.keywords.firstOrNull().orEmpty())
            }

            else -> {
                InstagramCommentPreviewVs.Comment.Placeholder(
                    text = TextValue2.Resource(R.string.easy_builder_preview_ig_comment_any_word)
                )
            }
        }

        val reply = if (config.publicReply.isEnabled) {
            mapCommentReply(config.publicReply.value)
        } else {
            null
        }

        return InstagramCommentPreviewVs(
            comment = comment,
            commentReply = reply,
            username = getUsernameOrPlaceholder(username),
            userAvatarUrl = userAvatarUrl,
            postUrl = postData?.postImageUrl,
        )
    }

    /**
     * The order of the adds sets the order of the chat bubbles, so moving a line reorders the
     * preview conversation. The opening message, email and follow request steps each add two items
     * when enabled. The direct message always adds one, and the follow-up adds at most one, so
     * with every step enabled there are eight items.
     */
    fun mapDmPreview(
        config: SyvoTroConfigCgtBo,
        username: String?,
        userAvatarUrl: String?,
    ): InstagramDmPreviewVs {
        val messages = mutableListOf<ItemVs2>().apply {
            if (config.openingMessage.isEnabled) {
                addAll(mapOpeningMessageItems(config, userAvatarUrl))
            }
            mapCollectEmailItems(config, userAvatarUrl)?.let(::addAll)
            mapRequestFollowItems(config, userAvatarUrl)?.let(::addAll)
            add(mapDirectMessageItem(config, userAvatarUrl))
            mapFollowUpItem(config, userAvatarUrl)?.let(::add)
        }

        return InstagramDmPreviewVs(
            username = getUsernameOrPlaceholder(username),
            userAvatarUrl = userAvatarUrl,
            messages = messages.asImmutable(),
        )
    }

    /**
     * Only an exactly empty keyword gets the placeholder; a keyword made only of spaces is not
     * empty and is shown as text.
     */
    private fun mapComment(keyword: String): InstagramCommentPreviewVs.Comment {
        return if (keyword.isNotEmpty()) {
            InstagramCommentPreviewVs.Comment.Text(
                text = TextValue2.Chars(keyword)
            )
        } else {
            InstagramCommentPreviewVs.Comment.Placeholder(
                text = TextValue2.Resource(R.string.easy_builder_preview_ig_comment_specific_word_placeholder)
            )
        }
    }

    /**
     * Blank replies are dropped before counting. For example, ["Hi", " ", "Thanks", "Ok"] leaves
     * three replies, which meets the minimum, so "Hi" is shown.
     */
    private fun mapCommentReply(
        replies: List<String>
    ): InstagramCommentPreviewVs.Comment {
        val replies = replies
            .filterNot { it.isBlank() }

        return if (replies.size >= REQUIRED_PUBLIC_REPLY_AMOUNT) {
            InstagramCommentPreviewVs.Comment.Text(
                text = TextValue2.Chars(replies.first())
            )
        } else {
            InstagramCommentPreviewVs.Comment.Placeholder(
                text = TextValue2.Resource(R.string.easy_builder_preview_ig_comment_reply_placeholder)
            )
        }
    }

    private fun mapOpeningMessageItems(
        config: SyvoTroConfigCgtBo,
        userAvatarUrl: String?
    ): ImmutableList<ItemVs2> {
        // Gives an incoming bubble with the message and its button, then an outgoing bubble with
        // the button caption. The outgoing caption skips orPlaceholder, so a blank caption stays
        // blank.
        return config.openingMessage.value.let {
            immutableListOf(
                createInMessageItemVs(it.text, it.buttonCaption, userAvatarUrl),
                OutMessageItemVs(
                    text = TextValue2.Chars(it.buttonCaption)
                )
            )
        }
    }

    private fun mapCollectEmailItems(
        config: SyvoTroConfigCgtBo,
        userAvatarUrl: String?
    ): ImmutableList<ItemVs2>? {
        // Returning null tells mapDmPreview to add nothing for this step.
        if (!config.collectEmails.isEnabled) return null

        val text = orPlaceholder(
            text = config.collectEmails.value,
            placeholder = R.string.easy_builder_preview_ig_dm_empty_dm_placeholder,
        )
        // The incoming prompt has no button, and the outgoing reply is a fixed placeholder
        // resource rather than config text.
        return immutableListOf(
            InMessageItemVs(
                text = text,
                userAvatarUrl = userAvatarUrl,
                buttonText = null,
            ),
            OutMessageItemVs(
                text = TextValue2.Resource(R.string.easy_builder_preview_ig_dm_collect_email_placeholder)
            )
        )
    }

    private fun mapRequestFollowItems(
        config: SyvoTroConfigCgtBo,
        userAvatarUrl: String?
    ): ImmutableList<ItemVs2>? {
        if (!config.requestFollow.isEnabled) return null

        val text = orPlaceholder(
            text = config.requestFollow.value,
            placeholder = R.string.easy_builder_preview_ig_dm_empty_dm_placeholder,
        )
        // One resource serves as both the incoming button label and the outgoing reply, so the two
        // always match.
        val buttonText = TextValue2.Resource(R.string.easy_builder_preview_ig_dm_request_follow_button_text)
        return immutableListOf(
            InMessageItemVs(
                text = text,
                userAvatarUrl = userAvatarUrl,
                buttonText = InMessageItemVs.Text.Plain(
                    text = buttonText
                ),
            ),
            OutMessageItemVs(
               text = buttonText
            )
        )
    }

    private fun mapDirectMessageItem(config: SyvoTroConfigCgtBo, userAvatarUrl: String?): ItemVs2 {
        return createInMessageItemVs(config.directMessage.text, config.directMessage.buttonCaption, userAvatarUrl)
    }

    private fun mapFollowUpItem(config: SyvoTroConfigCgtBo, userAvatarUrl: String?): ItemVs2? {
        if (!config.followUp.isEnabled) return null

        // The follow-up uses the direct message's button caption, not a caption of its own.
        return createInMessageItemVs(config.followUp.value, config.directMessage.buttonCaption, userAvatarUrl)
    }

    private fun createInMessageItemVs(
        text: String?,
        buttonText: String?,
        userAvatarUrl: String?
    ): InMessageItemVs {
        val text = orPlaceholder(
            text = text,
            placeholder = R.string.easy_builder_preview_ig_dm_empty_dm_placeholder,
        )
        val button = orPlaceholder(
            text = buttonText,
            placeholder = R.string.easy_builder_preview_ig_dm_empty_button_text_placeholder,
        )
        return InMessageItemVs(
            text = text,
            userAvatarUrl = userAvatarUrl,
            buttonText = button
        )
    }

    /**
     * Null, empty or whitespace-only text becomes the given placeholder resource; any other text
     * is kept as literal characters.
     */
    private fun orPlaceholder(text: String?, placeholder: Int): InMessageItemVs.Text {
        return when {
            text.isNullOrBlank() -> InMessageItemVs.Text.Placeholder(
                text = TextValue2.Resource(placeholder)
            )

            else -> InMessageItemVs.Text.Plain(
                text = TextValue2.Chars(text)
            )
        }
    }

    /**
     * Only null falls back to the placeholder; an empty username passes through as empty text.
     */
    private fun getUsernameOrPlaceholder(username: String?): TextValue2 {
        return username
            ?.let(TextValue2::Chars)
            ?: TextValue2.Resource(R.string.easy_builder_preview_ig_username_placeholder)
    }
}
