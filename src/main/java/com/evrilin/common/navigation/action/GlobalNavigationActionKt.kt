/*
 * Extension that wraps these NavDirections in a GlobalNavigationAction.Screen.
 */
package com.evrilin.common.navigation.action

import androidx.navigation.NavDirections

fun NavDirections.asNavigationAction() = GlobalNavigationAction.Screen(this)
