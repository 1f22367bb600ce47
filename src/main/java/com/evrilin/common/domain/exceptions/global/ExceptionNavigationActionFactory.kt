/*
 * Contract for turning an exception of type T into an optional navigation action.
 */
package com.evrilin.common.domain.exceptions.global

import com.evrilin.common.navigation.action.NavigationAction

interface ExceptionNavigationActionFactory<T : Exception> {

    fun create(exception: T): NavigationAction?
}
