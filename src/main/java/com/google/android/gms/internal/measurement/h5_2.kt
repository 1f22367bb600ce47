package com.google.android.gms.internal.measurement

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import filter.combinators.Modifier2
import ui.UiModifier

/** A Compose draw helper R8 placed under this name: r = Modifier.clip(shape). */
object h5_2 {
    @JvmStatic fun r(modifier: Modifier, shape: Shape): UiModifier = Modifier2.of(modifier.clip(shape))
}
