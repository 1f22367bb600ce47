/*
 * Compose helper that keeps the host activity's screen on while it stays in composition, plus a
 * parser from color strings to Compose Color.
 */
package com.evrilin.android.ex

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun KeepScreenOn() {
	val context = LocalContext.current
	// Keyed on Unit, the flag is set once on entry and cleared on dispose; with no activity found,
	// both steps do nothing.
	DisposableEffect(Unit) {
		val window = context.findActivity()?.window
		window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		onDispose {
			window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		}
	}
}

/**
 * Accepts strings that parseColor takes, such as #RRGGBB or #AARRGGBB; other input throws
 * IllegalArgumentException.
 */
fun String.hexToColor() = Color(android.graphics.Color.parseColor(this))
