/*
 * String keys naming the conversation-list banners: notifications denied, notifications
 * permanently denied, and the rating prompt.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation

object BannerKey {
    const val notificationsDenied = "notificationsDenied"
    const val notificationsPermanentlyDenied = "notificationsPermanentlyDenied"
    const val askToRate = "askToRate"
}
