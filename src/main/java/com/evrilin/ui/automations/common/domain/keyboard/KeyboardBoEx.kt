/*
 * Checks a keyboard button's caption and, for URL buttons, its address, collecting every failure
 * into a set so the caller gets all problems at once.
 */
package com.evrilin.ui.automations.common.domain.keyboard

import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.domain.entity.automation.KeyboardTypeBo
import com.evrilin.kotlin.ex.isValidUrl
import com.evrilin.ui.automations.common.domain.ValidationResult

fun KeyboardBo.validate(): ValidationResult<KeyboardValidationError> {
    val errors = mutableSetOf<KeyboardValidationError>()
    // Caption checks exclude each other: an empty caption reports only EmptyCaption; 21 characters
    // report TooLongCaption, while 20 pass.
    if (caption.isEmpty()) errors.add(KeyboardValidationError.EmptyCaption)
    else if (caption.length > 20) errors.add(KeyboardValidationError.TooLongCaption)
    if (type is KeyboardTypeBo.Url) {
        if (type.url.isEmpty()) errors.add(KeyboardValidationError.EmptyUrl)
        else if (!type.url.isValidUrl()) errors.add(KeyboardValidationError.InvalidUrl)
    }
    return if (errors.isEmpty()) ValidationResult.Valid
    else ValidationResult.Invalid(errors)
}
