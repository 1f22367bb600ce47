/*
 * Draws an empty Box, so only the caller's modifier gives it size and placement.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun SyvoTroCgtCenterBox(
    centerModifier: Modifier,
) {
    Box(centerModifier)
}
