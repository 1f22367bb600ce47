/*
 * Single callback a host implements to learn that a menu closed.
 */
package com.evrilin.ui.livechat.conversation.menu

interface MenuCallbacks {
    fun onMenuClosed()
}
