/*
 * Finds a dialog view as T, returning null when missing or mistyped.
 */
package com.evrilin.android.ex

import android.app.Dialog
import android.view.View

import androidx.annotation.IdRes

inline fun <reified T : View> Dialog.findOptional(@IdRes id: Int): T? = findViewById<View>(id) as? T
