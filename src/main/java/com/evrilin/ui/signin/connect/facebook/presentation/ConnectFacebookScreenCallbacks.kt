/*
 * Screen actions beyond the page list callbacks: back, retry, refresh and continuing with
 * Facebook.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

interface ConnectFacebookScreenCallbacks : PagesListCallbacks {
    fun onBackClick()
    fun onRetryClick()
    fun onRefresh()
    fun onContinueWithFacebookClick()
}
