/*
 * Models a validation outcome: either valid, or invalid with the set of distinct errors found.
 */
package com.evrilin.ui.automations.common.domain

sealed class ValidationResult<out Error> {

    data class Invalid<Error>(
        val errors: Set<Error>,
    ) : ValidationResult<Error>()

    object Valid : ValidationResult<Nothing>()
}
