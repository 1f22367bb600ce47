package com.evrilin.ui.automations.syvotro.cgt.presentation.validation

import com.evrilin.ui.automations.base.domain.ValidationError

/**
 * A public reply message that is empty or repeats an earlier one; [index] is its slot (0 to 2).
 */
data class PublicReplyMessageError(
    val index: Int,
) : ValidationError,
    com.evrilin.ui.automations.syvotro.cgt.domain.validation.ValidationError {

    companion object {
        /** The errors of all three reply slots, to clear them from a validation result at once. */
        val All: Set<PublicReplyMessageError> = (0..2).map { PublicReplyMessageError(it) }.toSet()
    }
}
