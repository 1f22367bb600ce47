/*
 * Holds two composable lambdas, each created once and simply calling the invoke operator of the
 * singleton object with the matching number.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import androidx.compose.runtime.Composable

import kotlin.Unit

internal object ComposableSingletonsButtonSettingsScreenKt {
    val lambda1: @Composable () -> Unit = { ComposableSingletonsButtonSettingsScreenKt1() }
    val lambda2: @Composable () -> Unit = { ComposableSingletonsButtonSettingsScreenKt2() }
}
