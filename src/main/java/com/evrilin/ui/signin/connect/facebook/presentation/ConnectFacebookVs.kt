/*
 * Models what a Facebook-connect screen shows: either a prompt to sign in with Facebook, or a list
 * of page connections, each with its own status and loading flag.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

sealed class ConnectFacebookVs {
    data object SignInWithFacebook : ConnectFacebookVs()

    /**
     * isConnecting defaults to false, so a list built from only its value starts idle.
     */
    data class Connections(
        val value: List<Connection>,
        val isConnecting: Boolean = false,
    ) : ConnectFacebookVs() {

        data class Connection(
            val id: Long,
            val name: String,
            val avatarUrl: String,
            val status: Status,
            val isLoading: Boolean = false,
        ) {
            enum class Status {
                NotConnected,
                Connected,
                CanBeJoined
            }
        }
    }
}
