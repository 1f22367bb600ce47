/*
 * Declares a private ProActionCallbacks whose click handler ignores the validation error it
 * receives.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.pro.ProActionCallbacks

private class OtherActionsProActionCallbacks : ProActionCallbacks {

    override fun onProActionClick(validationError: ValidationError) {
    }
}
