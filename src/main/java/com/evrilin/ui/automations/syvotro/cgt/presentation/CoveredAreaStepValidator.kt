/*
 * Validates only the covered-area choice and returns its errors as a set, which is empty when a
 * post is selected as required and pro rules are met.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.validateCoveredArea

import javax.inject.Inject

class CoveredAreaStepValidator @Inject constructor() : SyvoTroValidator {
    override fun validate(config: SyvoTroConfigCgtBo, isProAccount: Boolean): Set<ValidationError> {
        val list = mutableSetOf<ValidationError>()
        val onError: (ValidationError) -> Unit = { error ->
            list.add(error)
        }
        config.apply {
            // The other sections are never checked here, so an empty set does not mean the whole
            // config is valid.
            validateCoveredArea(isProAccount, onError)
        }
        return list
    }
}
