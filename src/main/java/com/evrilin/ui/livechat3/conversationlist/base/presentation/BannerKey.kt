/*
 * String keys naming the three list banners: notifications denied, notifications permanently
 * denied, and ask to rate.
 */
package com.evrilin.ui.livechat3.conversationlist.base.presentation

object BannerKey {
    const val notificationsDenied = "notificationsDenied"
    const val notificationsPermanentlyDenied = "notificationsPermanentlyDenied"
    const val askToRate = "askToRate"
}
