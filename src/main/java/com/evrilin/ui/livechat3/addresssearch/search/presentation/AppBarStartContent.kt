/*
 * Draws the app bar's leading back icon, wrapping the back callback in a BackIconClick that is
 * remembered per callback so recompositions reuse one click object.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.component.appbar.AppBarDefaults

internal class AppBarStartContent(
    private val onBackClick: () -> Unit,
) {

    @Composable
    operator fun invoke(startModifier: Modifier) {
        val onClick = remember(onBackClick) { BackIconClick(onBackClick) }
        AppBarDefaults.ContentStart.BackIcon(
            startModifier,
            onClick,
        )
    }
}
