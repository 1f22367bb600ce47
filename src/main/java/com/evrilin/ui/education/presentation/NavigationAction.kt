/*
 * A marker interface with no members, implemented by GlobalNavigationAction to group navigation
 * commands.
 */
package com.evrilin.ui.education.presentation

interface NavigationAction
