/*
 * Failures that KeyboardBo.validate can report; several may appear together.
 */
package com.evrilin.ui.automations.common.domain.keyboard

enum class KeyboardValidationError {
    TooLongCaption,
    EmptyCaption,
    EmptyUrl,
    InvalidUrl
}
