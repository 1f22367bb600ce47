package com.evrilin.ui.automations.base.domain

/**
 * What can be wrong with the posts a comment trigger covers. The errors sit in the validation
 * results of both builders, so they are validation errors of each.
 */
enum class CoveredAreaError :
    ValidationError,
    com.evrilin.ui.automations.syvotro.cgt.domain.validation.ValidationError {
    PostNotSelected,
    AllPostsProRequired,
    NextPostProRequired,
    NextPostAlreadyAutomated;

    companion object {
        /** Every covered-area error, to clear them all from a validation result at once. */
        val All: Set<CoveredAreaError> = entries.toSet()
    }
}
