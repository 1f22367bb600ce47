package com.evrilin.ui.livechat

import android.view.MenuItem
import com.evrilin.R

/**
 * An unknown menu item id falls back to HOME rather than failing.
 */
private fun MenuItem.toNavDestination(): NavDestination = when (itemId) {
  R.id.navigation_home -> NavDestination.HOME
  R.id.navigation_live_chat -> NavDestination.LIVE_CHAT
  R.id.navigation_audience -> NavDestination.AUDIENCE
  R.id.navigation_automations -> NavDestination.AUTOMATIONS
  else -> NavDestination.HOME
}

/**
 * This when is exhaustive, so adding a NavDestination value forces a menu id mapping here.
 */
private fun NavDestination.toMenuItemId(): Int = when (this) {
  NavDestination.HOME -> R.id.navigation_home
  NavDestination.LIVE_CHAT -> R.id.navigation_live_chat
  NavDestination.AUDIENCE -> R.id.navigation_audience
  NavDestination.AUTOMATIONS -> R.id.navigation_automations
}
