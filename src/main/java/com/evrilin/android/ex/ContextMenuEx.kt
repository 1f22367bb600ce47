/*
 * Adds a titled item to a context menu in one call.
 */
package com.evrilin.android.ex

import android.view.ContextMenu
import android.view.MenuItem

import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * Group 0 and order 0 put the item in the default group, ordered as added.
 */
fun ContextMenu.addItem(@IdRes itemId: Int, @StringRes titleResId: Int): MenuItem =
    add(0, itemId, 0, titleResId)
