/*
 * Invite-specific failures, each a singleton without message or cause, produced by
 * checkInviteError.
 */
package com.evrilin.ui.invite.accept.domain

sealed class InviteError(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable(message, cause) {

    object Expired : InviteError()

    object AlreadyUsed : InviteError()
}
