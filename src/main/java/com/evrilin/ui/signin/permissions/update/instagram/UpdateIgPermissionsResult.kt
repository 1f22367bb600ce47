/*
 * Outcome of the Instagram permission update screen.
 */
package com.evrilin.ui.signin.permissions.update.instagram

enum class UpdateIgPermissionsResult {
    Success, Cancel
}
