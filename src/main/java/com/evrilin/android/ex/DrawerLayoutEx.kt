/*
 * Closes the start drawer only when open; the end drawer is untouched.
 */
package com.evrilin.android.ex

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.closeIfOpened(animate: Boolean = true) {
    if (isDrawerOpen(GravityCompat.START)) {
        closeDrawer(GravityCompat.START, animate)
    }
}
