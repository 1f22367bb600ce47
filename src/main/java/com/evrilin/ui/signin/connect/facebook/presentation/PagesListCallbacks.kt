/*
 * Receives page-list clicks: a hint link, connecting a page, or creating one.
 */
package com.evrilin.ui.signin.connect.facebook.presentation

interface PagesListCallbacks {
    fun onHintClick(link: String)
    fun onConnectPageClick(facebookPageId: Long, name: String, avatarUrl: String)
    fun onCreatePageClick()
}
