/*
 * Keeps four empty composable lambdas as single shared instances, so invoking any of them emits no
 * UI and reads no state.
 */
package com.evrilin.design.compose.component

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$TransparentScaffoldKt` {

    internal val `lambda$-1286910958`: @Composable () -> Unit = {
    }

    internal val `lambda$317229858`: @Composable () -> Unit = {
    }

    /**
     * Takes a SnackbarHostState but never reads it.
     */
    internal val `lambda$1696771429`: @Composable (SnackbarHostState) -> Unit = { it ->
    }

    internal val `lambda$-691166670`: @Composable () -> Unit = {
    }
}
