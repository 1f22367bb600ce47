/*
 * Keeps two lazy-list item lambdas as fields of an internal object, so each caller receives the
 * same instance rather than a new lambda.
 */
package com.evrilin.design.compose.component.waveform.record

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.component.waveform.WaveformDefaults
import com.evrilin.design.compose.theme.EvriLinTheme

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsRecordWaveformKt {
    /**
     * Item content that only takes 1dp of space.
     */
    val lambda735374614: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(1.dp))
    }

    /**
     * Item content that fills the parent list's width at barMaxHeight, the same height as a
     * full-amplitude bar, drawn in the theme's neutral200 color.
     */
    val lambda1225295507: @Composable LazyItemScope.() -> Unit = {
        WaveformPlaceholder(
            modifier = Modifier
                .fillParentMaxWidth()
                .height(WaveformDefaults.barMaxHeight),
            color = EvriLinTheme.colorPalettes.neutral200,
        )
    }
}
