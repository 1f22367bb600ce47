/*
 * Lists the permissions the delegate layer can check or request.
 */
package com.evrilin.common.presentation.delegate.permissions

enum class Permission {
    NOTIFICATIONS,
    RECORD_AUDIO,
}
