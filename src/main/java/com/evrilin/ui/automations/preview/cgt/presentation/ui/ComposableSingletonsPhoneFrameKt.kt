/*
 * Keeps composable lambdas as singleton object fields, so each is built once and the same instance
 * is passed on every recomposition; the second lambda renders PhoneFrame with the first as its
 * content.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsPhoneFrameKt {
    /**
     * The cast is unchecked because composableLambdaInstance returns a generic composable lambda,
     * which is narrowed here to a function type with a BoxScope receiver.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_575558671: @Composable BoxScope.() -> Unit =
        composableLambdaInstance(-575558671, false, ComposableSingletonsPhoneFrameKt1) as @Composable BoxScope.() -> Unit

    // Phone frame with its default first argument and the shared content lambda
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1369619957: @Composable () -> Unit =
        composableLambdaInstance(1369619957, false, @Composable {
            PhoneFrame(content = lambda_575558671)
        }) as @Composable () -> Unit
}
