/*
 * Contract a view model implements to emit permission actions and receive their results.
 */
package com.evrilin.common.presentation.delegate.permissions

import kotlinx.coroutines.flow.MutableSharedFlow

interface SystemPermissionsViewModelDelegate : SystemPermissionsCallbacks {

    /**
     * Mutable so the fragment side can clear its replay cache after handling an action.
     */
    val permissionAction: MutableSharedFlow<SystemPermissionAction>
}
