/*
 * Declares two default-reply failures as singleton throwables without message or cause, matched by
 * identity.
 */
package com.evrilin.ui.automations.defaultreply.common.domain

sealed class DefaultReplyError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message, cause) {
    object DefaultReplyNotFound : DefaultReplyError()
    object NeedPro : DefaultReplyError()
}
