/*
 * Two singleton outcomes naming where the sign-in flow goes next.
 */
package com.evrilin.ui.signin.base.domain

sealed class AuthFlowDirection {
    object CreateAccount : AuthFlowDirection()
    object Completed : AuthFlowDirection()
}
