/*
 * Commands a view model emits to have the fragment check or request a permission.
 */
package com.evrilin.common.presentation.delegate.permissions

sealed class SystemPermissionAction {
    data class CheckPermission(val permission: Permission) : SystemPermissionAction()
    data class RequestPermission(val permission: Permission) : SystemPermissionAction()
}
