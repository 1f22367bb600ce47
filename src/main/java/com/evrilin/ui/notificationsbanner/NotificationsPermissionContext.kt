/*
 * Holds the app-wide notification permission state as an observable flow starting at UNCHECKED,
 * plus a per-session flag for whether the banner was shown.
 */
package com.evrilin.ui.notificationsbanner

import com.evrilin.di.app.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@AppScope
class NotificationsPermissionContext @Inject constructor() {

	val state = MutableStateFlow(NotificationsPermissionState.UNCHECKED)
	var isBannerShownInThisSession = false
}
