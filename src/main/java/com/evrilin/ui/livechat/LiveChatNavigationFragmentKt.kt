/*
 * Maps each NavDestination to its menu item id and back. The reverse mapping turns any item id it
 * does not know into LIVE_CHAT instead of failing.
 */
package com.evrilin.ui.livechat

import android.view.MenuItem
import androidx.annotation.IdRes
import com.evrilin.R
import com.evrilin.ui.livechat.NavDestination.AUDIENCE
import com.evrilin.ui.livechat.NavDestination.LIVE_CHAT

@IdRes
fun NavDestination.toMenuItemId() = when (this) {
    LIVE_CHAT -> R.id.navigation_live_chat
    AUDIENCE -> R.id.navigation_audience
    NavDestination.EDUCATION -> R.id.navigation_education
}

fun MenuItem.toNavDestination() = when (itemId) {
    R.id.navigation_live_chat -> LIVE_CHAT
    R.id.navigation_audience -> AUDIENCE
    R.id.navigation_education -> NavDestination.EDUCATION
    else -> LIVE_CHAT
}
