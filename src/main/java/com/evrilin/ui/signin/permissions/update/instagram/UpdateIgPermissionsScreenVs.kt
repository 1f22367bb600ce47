/*
 * Two display states for the Instagram permission update screen.
 */
package com.evrilin.ui.signin.permissions.update.instagram

enum class UpdateIgPermissionsScreenVs {
    Idle, Loading
}
