/*
 * Enumerates two button states, idle and pressed, carrying no data.
 */
package com.evrilin.ui.signin.onboarding.presentation

enum class AuthActionButtonState {
    IDLE,
    PRESSED
}
