/*
 * Activity helpers for typed view lookup and for showing or hiding the soft keyboard through
 * InputMethodManager.
 */
package com.evrilin.android.ex

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

fun <T : View> Activity.find(@IdRes id: Int): T = findViewById(id)


fun Activity.showIme(target: View?) {
	if (target == null) return
	// The !! assumes the input method service is present; SHOW_IMPLICIT asks for the keyboard
	// without forcing it.
	ContextCompat.getSystemService(this, InputMethodManager::class.java)!!
		.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideIme() {
	// Hides through the focused view's window token; with nothing focused, it returns without
	// touching the keyboard.
	val focused = currentFocus ?: return
	ContextCompat.getSystemService(this, InputMethodManager::class.java)!!
		.hideSoftInputFromWindow(focused.windowToken, 0)
}

fun Activity.hideIme(target: View?) {
	if (target == null) return
	ContextCompat.getSystemService(this, InputMethodManager::class.java)!!
		.hideSoftInputFromWindow(target.windowToken, 0)
}
