/*
 * Holds the account name and avatar URL that the success screen displays.
 */
package com.evrilin.ui.signin.connectionsuccess

data class ConnectionSuccessVs(
    val accountName: String,
    val accountAvatarUrl: String
)
