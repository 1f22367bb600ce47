/*
 * The notification permission states; only DENIED and PERMANENTLY_DENIED lead to a banner.
 */
package com.evrilin.ui.notificationsbanner

enum class NotificationsPermissionState {
	UNCHECKED,
	GRANTED,
	DENIED,
	PERMANENTLY_DENIED,
	CLOSED
}
