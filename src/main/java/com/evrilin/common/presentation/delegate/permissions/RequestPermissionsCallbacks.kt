/*
 * Receives the outcome of an interactive request for a given permission.
 */
package com.evrilin.common.presentation.delegate.permissions

interface RequestPermissionsCallbacks {
    fun onRequestPermissionResult(
        permission: Permission,
        result: RequestPermissionResult,
    )
}
