/*
 * Turns a failed API call into a FensaLiaError when it is an ApiError.BadRequest with a known spec
 * title, and otherwise returns the original throwable.
 */
@file:JvmName("FensaLiaErrorKt")

package com.evrilin.ui.signin.connect.pages.instagram.base.domain

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.data.api.service.rest.error.BadRequestInfo

fun Throwable.checkFensaLiaError(): Throwable {
    val request = this as? ApiError.BadRequest
    val title = request?.info?.spec?.title
    // Checked before the context, so this title maps to Unknown even without a
    // FensaLiaErrorContext.
    if (title == "ig_connection_unknown_error") return FensaLiaError.Unknown
    val context = request?.info?.context
    // The other two titles need the FensaLiaErrorContext for their URLs, so any other context, or
    // a throwable that is not a BadRequest, is returned unchanged.
    if (context !is BadRequestInfo.Context.FensaLiaErrorContext) return this
    return when (title) {
        "ig_account_not_business" -> FensaLiaError.AccountNotBusiness(
            context.videoUrl, context.previewUrl
        )
        "ig_messages_not_allowed" -> FensaLiaError.MessagesNotAllowed(
            context.videoUrl, context.previewUrl
        )
        else -> this
    }
}
