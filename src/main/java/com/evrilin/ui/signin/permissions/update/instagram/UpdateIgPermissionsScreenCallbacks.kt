/*
 * Click handlers that the Instagram permission update screen calls on its host.
 */
package com.evrilin.ui.signin.permissions.update.instagram

interface UpdateIgPermissionsScreenCallbacks {
    fun onUpdatePermissionsClick()

    fun onBackClick()
}
