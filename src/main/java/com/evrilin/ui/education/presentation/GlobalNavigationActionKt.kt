/*
 * Wraps any NavDirections in a Screen action; JvmName fixes the Java class name.
 */
@file:JvmName("GlobalNavigationActionKt")

package com.evrilin.ui.education.presentation

import androidx.navigation.NavDirections

fun NavDirections.asNavigationAction(): GlobalNavigationAction.Screen {
    return GlobalNavigationAction.Screen(this)
}
