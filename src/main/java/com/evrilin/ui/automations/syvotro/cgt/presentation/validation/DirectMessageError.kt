package com.evrilin.ui.automations.syvotro.cgt.presentation.validation

import com.evrilin.ui.automations.base.domain.ValidationError

/**
 * Errors of the direct message step: its text, its link and its button caption.
 */
enum class DirectMessageError :
    ValidationError,
    com.evrilin.ui.automations.syvotro.cgt.domain.validation.ValidationError {
    EmptyMessage,
    EmptyLink,
    InvalidLink,
    EmptyButtonLabel;

    companion object {
        /** The errors of the link field, cleared together when the link changes. */
        val Link: Set<DirectMessageError> = setOf(EmptyLink, InvalidLink)
    }
}
