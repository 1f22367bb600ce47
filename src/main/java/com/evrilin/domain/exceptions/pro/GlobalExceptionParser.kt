/*
 * Turns a bad-request API error into a ProStatusRequiredException when its spec title is one of
 * three pro-requirement titles. The exception carries the matching ProRequiredType, the spec
 * description and the original error as cause. Any other throwable is returned unchanged.
 */
package com.evrilin.domain.exceptions.pro

import com.evrilin.data.api.service.rest.error.ApiError
import com.evrilin.domain.entity.ProRequiredType

private const val NEED_PRO_GRANDFATHERING = "pro"
private const val NEED_PRO_AUTOMATION_UNIVERSAL = "need_pro_automation_universal"
private const val NEED_PRO_INBOX_UNIVERSAL = "need_pro_inbox_universal"

fun Throwable.asGlobalExceptionOrThis(): Throwable {
    if (this !is ApiError.BadRequest) {
        return this
    }
    // A bad request with no info cannot be classified, so it is passed through as is.
    val info = info ?: return this
    val spec = info.spec
    // Titles must match exactly; an unlisted title falls to else and keeps the original error.
    return when (spec.title) {
        NEED_PRO_AUTOMATION_UNIVERSAL -> ProStatusRequiredException(type = ProRequiredType.AUTOMATION, message = spec.description.orEmpty(), cause = this)
        NEED_PRO_GRANDFATHERING -> ProStatusRequiredException(type = ProRequiredType.GRANDFATHERING, message = spec.description.orEmpty(), cause = this)
        NEED_PRO_INBOX_UNIVERSAL -> ProStatusRequiredException(type = ProRequiredType.INBOX, message = spec.description.orEmpty(), cause = this)
        else -> this
    }
}
