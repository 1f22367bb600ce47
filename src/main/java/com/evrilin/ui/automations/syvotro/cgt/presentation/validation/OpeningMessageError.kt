/*
 * Validation errors for an opening message whose text or button label is empty.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.validation

import com.evrilin.ui.automations.base.domain.ValidationError

enum class OpeningMessageError : ValidationError {
    EmptyMessage,
    EmptyButtonLabel
}
