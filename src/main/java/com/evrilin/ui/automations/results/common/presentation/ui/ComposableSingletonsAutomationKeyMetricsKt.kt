/*
 * Holds one composable lambda for the metrics group header's trailing content. It is stored as a
 * field of a singleton object, so every caller gets the same lambda instance instead of building a
 * new one on each composition.
 */
package com.evrilin.ui.automations.results.common.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The icon has a null content description, so accessibility services skip it. Its 24dp box minus
 * 4dp of padding on each side leaves a 16dp drawn glyph.
 */
object ComposableSingletonsAutomationKeyMetricsKt {

    // Trailing content of the metrics group header: a spacer followed by an info icon
    internal val groupHeaderInfoIcon: @Composable RowScope.() -> Unit = {
        Spacer(modifier = Modifier.width(4.dp))

        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(24.dp)
                .padding(4.dp),
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    }
}
