package com.evrilin.ui.automations.syvotro.cgt.presentation.validation

import com.evrilin.ui.automations.base.domain.ValidationError

/**
 * Errors of the collect-emails action: its message is empty, or the page needs pro to use it.
 * They sit in the builder's validation result beside the other steps' errors.
 */
enum class CollectEmailsError :
    ValidationError,
    com.evrilin.ui.automations.syvotro.cgt.domain.validation.ValidationError {
    EmptyMessage,
    ProRequired;

    companion object {
        /** Every error of this action, to clear them from a validation result at once. */
        val All: Set<CollectEmailsError> = entries.toSet()
    }
}
