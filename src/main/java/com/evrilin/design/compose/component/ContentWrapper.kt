/*
 * Picks what to draw from a nullable content view state: a loading, error or data slot, with a
 * centered spinner and EmptyView as the default loading and error slots.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun <T> ContentWrapper(
    vs: ContentVs2<T>?,
    callbacks: EmptyViewCallbacks2? = null,
    loading: @Composable () -> Unit = { ContentWrapperLoading() },
    error: @Composable (EmptyVs2, EmptyViewCallbacks2?) -> Unit = { emptyVs, clb ->
        EmptyView(state = emptyVs, callbacks = clb)
    },
    content: @Composable (T) -> Unit,
) {
    when (vs) {
        // A null state draws the loading slot too; the error slot gets the Error's data plus the
        // shared callbacks.
        null,
        ContentVs2.Loading -> loading()

        is ContentVs2.Error -> error(vs.data, callbacks)
        is ContentVs2.Data -> content(vs.value)
    }
}

@Composable
fun ContentWrapperLoading(
    modifier: Modifier = Modifier,
) {
    // Only the width is filled, so the spinner centers horizontally while the height wraps it.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = EvriLinTheme.colorPalettes.brandedBlue300)
    }
}
