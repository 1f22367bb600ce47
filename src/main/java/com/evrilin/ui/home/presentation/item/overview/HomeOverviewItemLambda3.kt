/*
 * A no-op function object like HomeOverviewItemLambda2, but a separate singleton.
 */
package com.evrilin.ui.home.presentation.item.overview

internal object HomeOverviewItemLambda3 : () -> Unit {
    override operator fun invoke() = Unit
}
