/*
 * Chooses whether loadInstagramAuthUrl requests a new connection or updated permissions.
 */
package com.evrilin.ui.signin.connect.instagram.domain

enum class InstagramConnectionType {
    Connect,
    UpdatePermissions
}
