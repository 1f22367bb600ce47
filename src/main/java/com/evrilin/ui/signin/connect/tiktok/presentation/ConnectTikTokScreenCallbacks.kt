/*
 * Receives the connect screen's user actions: back, connect TikTok, and the error action.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation

interface ConnectTikTokScreenCallbacks {

    fun onBackClick()

    fun onConnectTikTokClick()

    fun onErrorActionClick()
}
