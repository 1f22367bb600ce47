/*
 * Decides whether a notification permission state needs a banner, and builds that banner.
 * shouldShowBanner picks the states that need one. toVs builds a banner for exactly those states
 * and throws for the rest. Callers should therefore check shouldShowBanner before calling toVs.
 */
package com.evrilin.ui.notificationsbanner

import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.R.color.branded_red_100
import com.evrilin.design.R.color.branded_red_300
import com.evrilin.design.R.drawable.ic_close
import com.evrilin.design.R.drawable.ic_info
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.kotlin.ex.throwArgumentEx
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState.DENIED
import com.evrilin.ui.notificationsbanner.NotificationsPermissionState.PERMANENTLY_DENIED

/**
 * True only for DENIED and PERMANENTLY_DENIED; UNCHECKED, GRANTED and CLOSED give false.
 */
fun NotificationsPermissionState.shouldShowBanner(): Boolean = when (this) {
	DENIED,
	PERMANENTLY_DENIED -> true
	else               -> false
}

/**
 * Both denied variants share the same id, icon, close icon and background, and carry the state
 * itself as the tag. They differ only in their title and description strings.
 */
fun NotificationsPermissionState.toVs(): ItemVs = when (this) {
	DENIED                -> InfoBannerVs(
		id = NOTIFICATIONS_DISABLED_BANNER_ID,
		tag = this,
		icon = ic_info.toImageValue(tint = branded_red_300),
		label = R.string.notifications_disabled_banner_title.toTextValueResource(),
		description = R.string.notifications_disabled_banner_description.toTextValueResource(),
		closeIcon = ic_close.toImageValue(),
		backgroundColor = branded_red_100
	)
	PERMANENTLY_DENIED    -> InfoBannerVs(
		id = NOTIFICATIONS_DISABLED_BANNER_ID,
		tag = this,
		icon = ic_info.toImageValue(tint = branded_red_300),
		label = R.string.notifications_disabled_permanently_banner_title.toTextValueResource(),
		description = R.string.notifications_disabled_permanently_banner_description.toTextValueResource(),
		closeIcon = ic_close.toImageValue(),
		backgroundColor = branded_red_100
	)
	// States without a banner are rejected through throwArgumentEx. Each one is listed, so the
	// when stays exhaustive without an else branch, and a new enum value must be handled here
	// before this compiles.
	NotificationsPermissionState.CLOSED   -> throwArgumentEx("State must be either PERMISSION_DENIED or PERMISSION_PERMANENTLY_DENIED")
	NotificationsPermissionState.UNCHECKED -> throwArgumentEx("State must be either PERMISSION_DENIED or PERMISSION_PERMANENTLY_DENIED")
	NotificationsPermissionState.GRANTED  -> throwArgumentEx("State must be either PERMISSION_DENIED or PERMISSION_PERMANENTLY_DENIED")
}

/**
 * Single id used by both denied banners, whichever variant is shown.
 */
const val NOTIFICATIONS_DISABLED_BANNER_ID = "notification_disabled"
