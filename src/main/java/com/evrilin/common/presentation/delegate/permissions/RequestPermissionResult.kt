/*
 * Outcomes reported after the user is asked for a permission.
 */
package com.evrilin.common.presentation.delegate.permissions

enum class RequestPermissionResult {
    Granted, Denied, PermanentlyDenied
}
