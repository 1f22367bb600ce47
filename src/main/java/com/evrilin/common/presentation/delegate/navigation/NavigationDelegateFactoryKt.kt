/*
 * Builds a dispatcher whose stream carries its own dispatched actions plus every given source's
 * events.
 */
package com.evrilin.common.presentation.delegate.navigation

fun createNavigationDispatcherWithSources(vararg sources: NavigationSourceDelegate): NavigationDispatcherDelegate {
    val compositeSource = CompositeNavigationSourceDelegate(*sources)
    return NavigationLiveDataDispatcherDelegate(compositeSource)
}
