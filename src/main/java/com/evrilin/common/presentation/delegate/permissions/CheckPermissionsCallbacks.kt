/*
 * Receives the outcome of a silent check for a given permission.
 */
package com.evrilin.common.presentation.delegate.permissions

interface CheckPermissionsCallbacks {
    fun onCheckPermissionResult(
        permission: Permission,
        result: CheckPermissionResult,
    )
}
