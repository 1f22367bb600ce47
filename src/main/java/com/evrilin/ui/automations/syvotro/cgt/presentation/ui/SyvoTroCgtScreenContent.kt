/*
 * Maps a ContentBo state to exactly one composable for the screen body. It applies the scaffold's
 * padding in every branch and routes close and retry actions to the shared SyvoTroCgtCallbacks
 * object.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs

// Body of the screen scaffold: shows loader, error or content depending on the state.
@Suppress("LongMethod")
@Composable
private fun SyvoTroCgtScreenContent(
    state: ContentBo<SyvoTroCgtVs>,
    callbacks: SyvoTroCgtCallbacks,
    paddingValues: PaddingValues
) {
    // Loading matches by equality with a single value, while Error and Data are type checks that
    // smart-cast state so throwable and value can be read.
    when (state) {
        // Loader and Error fill the whole padded area, whereas Content gets only the padding and
        // sizes itself.
        ContentBo.Loading -> Loader(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        )

        is ContentBo.Error -> Error(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            throwable = state.throwable,
            onClose = callbacks::onClose,
            onRetry = callbacks::onRetry
        )

        is ContentBo.Data -> Content(
            vs = state.value,
            modifier = Modifier.padding(paddingValues),
            callbacks = callbacks
        )
    }
}
