/*
 * Defines the read-only navigation event stream that dispatchers expose. It also adds dispatcher
 * shortcuts that turn NavDirections, throwables, string resources and text into navigation
 * actions.
 */
package com.evrilin.common.presentation.delegate.navigation

import androidx.lifecycle.LiveData
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.util.Event
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.action.asNavigationAction
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ex.toStringForSnack

interface NavigationSourceDelegate {

    val navigation: LiveData<Event<NavigationAction>>

}

/**
 * Directions are wrapped through asNavigationAction before dispatch.
 */
fun NavigationDispatcherDelegate.dispatchNavigation(directions: NavDirections) =
    dispatchNavigation(directions.asNavigationAction())

fun NavigationDispatcherDelegate.showSnackbar(error: Throwable) =
    showSnackbar(error.toStringForSnack())

/**
 * The resource id is wrapped as a TextValue and passed to the overload below.
 */
fun NavigationDispatcherDelegate.showSnackbar(@StringRes messageRes: Int) =
    showSnackbar(messageRes.toTextValueResource())

/**
 * The TextValue overload is the one that actually dispatches a GlobalNavigationAction.Snackbar.
 */
fun NavigationDispatcherDelegate.showSnackbar(message: TextValue) =
    dispatchNavigation(GlobalNavigationAction.Snackbar(message))
