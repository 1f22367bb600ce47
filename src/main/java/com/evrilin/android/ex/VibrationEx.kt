/*
 * Plays one short click vibration through the system Vibrator, picking the effect by platform
 * level.
 */
package com.evrilin.android.ex

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.annotation.RequiresPermission

fun Context.vibrateTick() {
    // The cast fails if the system service is absent.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.tick()
}

@RequiresPermission(Manifest.permission.VIBRATE)
private fun Vibrator.tick() {
    // Q and later use the predefined click effect. Older levels fall back to a fixed 100 ms
    // one-shot.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
    } else {
        vibrate(100L)
    }
}
