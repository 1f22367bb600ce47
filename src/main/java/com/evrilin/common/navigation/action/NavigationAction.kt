/*
 * Empty marker interface; implementing types take on no required members.
 */
package com.evrilin.common.navigation.action

interface NavigationAction
