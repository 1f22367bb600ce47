/*
 * Builds the app bar's action row. The preview button sits inside AnimatedVisibility and is
 * visible only while the state is a ContentBo.Data, so it animates in or out as the state changes.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs

internal class AppBarActionsContent(
    private val state: ContentBo<SyvoTroCgtVs>,
    private val callbacks: SyvoTroCgtCallbacks
) : @Composable (RowScope) -> Unit {
    /**
     * The RowScope receiver is needed because the AnimatedVisibility called here is the RowScope
     * extension.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        // The preview action is shown only once the content has loaded
        scope.AnimatedVisibility(
            visible = state is ContentBo.Data,
            content = AnimatedPreviewButtonContent(callbacks = callbacks)
        )
    }
}
