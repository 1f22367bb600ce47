/*
 * Callback reporting which ValidationError a pro action click concerns; usable as a lambda.
 */
package com.evrilin.ui.automations.base.presentation.pro

import com.evrilin.ui.automations.base.domain.ValidationError

fun interface ProActionCallbacks {
    fun onProActionClick(validationError: ValidationError)
}
