/*
 * Destinations the main screen switches between, made parcelable so they can be passed.
 */
package com.evrilin.ui.livechat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NavDestination : Parcelable {
  HOME,
  LIVE_CHAT,
  AUDIENCE,
  AUTOMATIONS
}
