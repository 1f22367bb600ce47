/*
 * Folds the navigation LiveData of every given source, pairwise with mergeWith, into a single
 * stream.
 */
package com.evrilin.common.presentation.delegate.navigation

import androidx.lifecycle.LiveData
import com.evrilin.android.ex.mergeWith
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.util.Event

class CompositeNavigationSourceDelegate(
    vararg navigationSources: NavigationSourceDelegate,
) : NavigationSourceDelegate {
    override val navigation: LiveData<Event<NavigationAction>> =
        navigationSources.map(NavigationSourceDelegate::navigation).reduce(LiveData<Event<NavigationAction>>::mergeWith)
}
