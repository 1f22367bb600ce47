package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

/**
 * Whether notifications are allowed for the app in the system settings.
 */
data class IsSystemNotificationsEnabledParam(override val value: Boolean) : BooleanParam(value)
