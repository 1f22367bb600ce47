/*
 * A singleton function object that takes no arguments and does nothing.
 */
package com.evrilin.ui.home.presentation.item.overview

internal object HomeOverviewItemLambda2 : () -> Unit {
    override operator fun invoke() = Unit
}
