/*
 * Each extension function checks one section of the config and passes each problem to an onError
 * callback instead of returning it, so the caller decides how to collect the problems. Optional
 * sections are checked only when they are enabled or selected, but the direct message is always
 * checked. For features gated on pro status, a non-pro account gets only ProRequired and the
 * content is not examined. The functions share no state, so they can run in any order.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

import com.evrilin.kotlin.ex.isValidUrl

fun SyvoTroConfigCgtBo.validateCommentContains(onError: (ValidationError) -> Unit) {
    if (commentContains.selection == SyvoTroConfigCgtBo.CommentContains.Selection.SpecificWords) {
        // An empty keyword list is only an error when SpecificWords is selected; under any other
        // selection the keywords are ignored.
        if (commentContains.keywords.isEmpty()) {
            onError(CommentContainsError.EmptyKeywords)
        }
    }
}

fun SyvoTroConfigCgtBo.validateOpeningMessage(
    onError: (ValidationError) -> Unit,
) {
    if (openingMessage.isEnabled) {
        if (openingMessage.value.text.isBlank()) {
            onError(OpeningMessageError.EmptyMessage)
        }
        if (openingMessage.value.buttonCaption.isBlank()) {
            onError(OpeningMessageError.EmptyButtonLabel)
        }
    }
}

fun SyvoTroConfigCgtBo.validateDirectMessage(
    onError: (ValidationError) -> Unit,
) {
    // The text, link and button caption are checked on their own, so one config can report several
    // direct-message errors at once.
    if (directMessage.text.isBlank()) onError(DirectMessageError.EmptyMessage)
    with(directMessage.link) {
        if (isNullOrBlank()) onError(DirectMessageError.EmptyLink)
        // A null link reports only EmptyLink, while a blank non-null link can report both
        // EmptyLink and InvalidLink, depending on isValidUrl.
        if (this != null && !isValidUrl()) onError(DirectMessageError.InvalidLink)
    }
    with(directMessage.buttonCaption) {
        if (isNullOrBlank()) onError(DirectMessageError.EmptyButtonLabel)
    }
}

fun SyvoTroConfigCgtBo.validateCoveredArea(
    isProAccount: Boolean,
    onError: (ValidationError) -> Unit,
) {
    if (coveredArea.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.SpecificPost) {
        if (coveredArea.selectedPostId.isNullOrBlank()) {
            onError(CoveredAreaError.PostNotSelected)
        }
    }
    // AnyPost is not an error for pro accounts, and non-pro accounts get AllPostsProRequired no
    // matter what post is selected.
    if (coveredArea.selection == SyvoTroConfigCgtBo.CoveredArea.Selection.AnyPost) {
        if (!isProAccount) {
            onError(CoveredAreaError.AllPostsProRequired)
        }
    }
}

fun SyvoTroConfigCgtBo.validatePublicReply(onError: (ValidationError) -> Unit) {
    if (publicReply.isEnabled) {
        val previewOptions = mutableSetOf<String>()
        // Exactly three reply slots, 0 to 2, are checked, and any entries past the third are
        // ignored. A missing or blank slot reports its index. For example, ["Hi", "Hi"] reports
        // index 1 as a duplicate and index 2 as missing.
        repeat(3) { index ->
            val text = publicReply.value.getOrNull(index)
            when {
                text.isNullOrBlank() -> {
                    onError(PublicReplyMessageError(index))
                }

                // previewOptions holds only the texts that were accepted, and the comparison is
                // exact, so "Hi" and "hi " count as different replies.
                previewOptions.contains(text) -> {
                    onError(PublicReplyMessageError(index))
                }

                else -> {
                    previewOptions.add(text)
                }
            }
        }
    }
}

fun SyvoTroConfigCgtBo.validateCollectEmails(
    isProAccount: Boolean,
    onError: (ValidationError) -> Unit,
) {
    if (collectEmails.isEnabled) {
        // The pro check comes first, so a non-pro account with a blank value reports only
        // ProRequired and never EmptyMessage.
        if (!isProAccount) {
            onError(CollectEmailsError.ProRequired)
        } else if (collectEmails.value.isBlank()) {
            onError(CollectEmailsError.EmptyMessage)
        }
    }
}

fun SyvoTroConfigCgtBo.validateRequestFollow(
    isProAccount: Boolean,
    onError: (ValidationError) -> Unit,
) {
    if (requestFollow.isEnabled) {
        // Uses the same precedence as the email check: without pro only ProRequired is reported.
        if (!isProAccount) {
            onError(RequestFollowError.ProRequired)
        } else if (requestFollow.value.isBlank()) {
            onError(RequestFollowError.EmptyMessage)
        }
    }
}

fun SyvoTroConfigCgtBo.validateFollowUp(
    isProAccount: Boolean,
    onError: (ValidationError) -> Unit,
) {
    if (followUp.isEnabled) {
        // Uses the same precedence as the email check: without pro only ProRequired is reported.
        if (!isProAccount) {
            onError(FollowUpError.ProRequired)
        } else if (followUp.value.isBlank()) {
            onError(FollowUpError.EmptyMessage)
        }
    }
}
