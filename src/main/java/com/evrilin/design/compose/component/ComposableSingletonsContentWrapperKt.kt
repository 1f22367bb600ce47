/*
 * Keeps two composable lambdas, each behind its own getter. One forwards a view state and optional
 * callbacks to EmptyView, and the other shows ContentWrapperLoading sized to fill all available
 * space.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVs2

internal object `ComposableSingletons$ContentWrapperKt` {
    /**
     * The callbacks argument is nullable and is passed to EmptyView as received, including null.
     */
    private var lambda_1972771565: @Composable (EmptyVs2, EmptyViewCallbacks2?) -> Unit =
        { vs, callbacks -> com.evrilin.design.compose.component.EmptyView(vs = vs, callbacks = callbacks) }

    internal fun `getLambda$_1972771565`() = lambda_1972771565

    private var lambda_133683449: @Composable () -> Unit = {
        com.evrilin.design.compose.component.ContentWrapperLoading(Modifier.fillMaxSize())
    }

    internal fun `getLambda$133683449`() = lambda_133683449
}
