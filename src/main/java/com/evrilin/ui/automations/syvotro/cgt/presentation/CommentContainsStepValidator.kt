/*
 * Validates the config for the comment-contains step by checking the covered area and the keyword
 * rule, and skips every message and pro-feature section. Errors are collected into a set through a
 * shared callback.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.validateCommentContains
import com.evrilin.ui.automations.syvotro.cgt.domain.validateCoveredArea

import javax.inject.Inject

class CommentContainsStepValidator @Inject constructor() : SyvoTroValidator {

    override fun validate(config: SyvoTroConfigCgtBo, isProAccount: Boolean): Set<ValidationError> {
        val list = mutableSetOf<ValidationError>()
        val onError: (ValidationError) -> Unit = { error ->
            list.add(error)
        }
        config.apply {
            // Covered-area errors are included too, so an unfinished earlier choice still blocks
            // this step.
            validateCoveredArea(isProAccount, onError)
            validateCommentContains(onError)
        }
        return list
    }
}
