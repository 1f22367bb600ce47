/*
 * Models the three outcomes of silently checking a permission; only a denial carries whether a
 * rationale should be shown.
 */
package com.evrilin.common.presentation.delegate.permissions

sealed class CheckPermissionResult {
    object Granted : CheckPermissionResult()
    data class Denied(
        val shouldShowRationale: Boolean,
    ) : CheckPermissionResult()

    object PermanentlyDenied : CheckPermissionResult()
}
