/*
 * The two reasons validate can reject a UserInput's content.
 */
package com.evrilin.ui.automations.host.blocks.userinput.domain

enum class UserInputValidationError {
    CONTENT_EMPTY,
    CONTENT_TOO_LONG
}
