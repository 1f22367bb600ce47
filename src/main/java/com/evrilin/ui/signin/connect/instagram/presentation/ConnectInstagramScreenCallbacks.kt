/*
 * User actions the Instagram connect screen reports: going back, the error action, and connecting
 * Facebook or Instagram.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

interface ConnectInstagramScreenCallbacks {
    fun onBackClick()
    fun onErrorActionClick()
    fun onConnectFacebookClick()
    fun onConnectInstagramClick()
}
