/*
 * Pairs the granted and denied callbacks for one pending permission request.
 */
package com.evrilin.common.presentation.delegate.permissionsdelegate

class SystemPermissionCallbacks(
    val onGranted: () -> Unit,
    val onDenied: () -> Unit
)
