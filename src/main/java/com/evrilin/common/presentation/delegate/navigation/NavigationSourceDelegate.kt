package com.evrilin.common.presentation.delegate.navigation

import androidx.lifecycle.LiveData
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.util.Event

/**
 * Exposes navigation actions as Event values for fragments to observe.
 */
interface NavigationSourceDelegate {

    val navigation: LiveData<Event<NavigationAction>>

}
