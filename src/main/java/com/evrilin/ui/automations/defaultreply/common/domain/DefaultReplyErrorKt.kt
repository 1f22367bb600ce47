/*
 * Translates a raw throwable into a DefaultReplyError where one applies, and returns any other
 * throwable unchanged.
 */
package com.evrilin.ui.automations.defaultreply.common.domain

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.exceptions.pro.ProStatusRequiredException

fun Throwable.checkDefaultReplyError(): Throwable {
    return when {
        this is ProStatusRequiredException -> DefaultReplyError.NeedPro
        // A BadRequest without info or spec yields a null title, so it falls through to the
        // unchanged branch.
        this is ApiError.BadRequest && info?.spec?.title == "default_reply_not_found" -> {
            DefaultReplyError.DefaultReplyNotFound
        }
        else -> this
    }
}
