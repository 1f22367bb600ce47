/*
 * Domain errors for starters; NoStarters signals a successful request that returned an empty
 * starter list.
 */
package com.evrilin.ui.automations.starters.base.domain

sealed class LanviNiaError(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message = message, cause = cause) {
    object NoStarters : LanviNiaError()
}
