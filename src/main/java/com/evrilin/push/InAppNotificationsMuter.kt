/*
 * Takes a flag telling whether in-app notifications should be muted.
 */
package com.evrilin.push

interface InAppNotificationsMuter {
    fun shouldMuteInAppNotifications(mute: Boolean)
}
