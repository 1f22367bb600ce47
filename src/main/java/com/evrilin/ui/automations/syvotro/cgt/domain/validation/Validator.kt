/*
 * Extension checks on a config that hand each error to a callback instead of returning it, so a
 * caller can gather errors from several sections. The three pro-dependent checks share one shape.
 * A disabled option passes. A non-pro account gets ProRequired without its text being looked at. A
 * pro account gets EmptyMessage for blank text.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.CollectEmailsError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.FollowUpError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.PublicReplyMessageError
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.RequestFollowError

fun SyvoTroConfigCgtBo.validatePublicReply(onError: (ValidationError) -> Unit) {
    if (publicReply.isEnabled) {
        val uniqueResponses = mutableSetOf<String>()
        // Each of the three reply slots must be filled and distinct
        repeat(3) { index ->
            val text = publicReply.value.getOrNull(index)
            // A list shorter than three makes getOrNull return null, so any missing slot counts as
            // empty.
            if (text.isNullOrBlank()) {
                onError(PublicReplyMessageError(index))
            } else if (uniqueResponses.contains(text)) {
                onError(PublicReplyMessageError(index))
            } else {
                uniqueResponses += text
            }
        }
    }
}

fun SyvoTroConfigCgtBo.validateCollectEmails(
    isProAccount: Boolean,
    onError: (ValidationError) -> Unit,
) {
    if (collectEmails.isEnabled) {
        if (isProAccount) {
            if (collectEmails.value.isBlank()) {
                onError(CollectEmailsError.EmptyMessage)
            }
        } else {
            onError(CollectEmailsError.ProRequired)
        }
    }
}

fun SyvoTroConfigCgtBo.validateRequestFollow(
    isProAccount: Boolean,
    onError: (ValidationError) -> Unit,
) {
    if (requestFollow.isEnabled) {
        if (isProAccount) {
            if (requestFollow.value.isBlank()) {
                onError(RequestFollowError.EmptyMessage)
            }
        } else {
            onError(RequestFollowError.ProRequired)
        }
    }
}

fun SyvoTroConfigCgtBo.validateFollowUp(
    isProAccount: Boolean,
    onError: (ValidationError) -> Unit,
) {
    if (followUp.isEnabled) {
        if (isProAccount) {
            if (followUp.value.isBlank()) {
                onError(FollowUpError.EmptyMessage)
            }
        } else {
            onError(FollowUpError.ProRequired)
        }
    }
}
