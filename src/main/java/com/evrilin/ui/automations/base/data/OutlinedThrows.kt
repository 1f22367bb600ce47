package com.evrilin.ui.automations.base.data

import com.google.android.gms.internal.measurement.x3_2

/** The outlined throw the readers here call as x3_2.A(): a value that has no JSON form (Unknown) can't be written. */
internal fun x3_2.A(): Nothing = throw IllegalArgumentException()
