/*
 * Validates the config for the messages step by rerunning the covered-area and comment-contains
 * checks and adding the opening and direct message checks, with all errors merged into one set.
 * Public replies, email collection, follow requests and follow-ups are not checked here, so
 * WholeConfigValidator can still find errors after this step passes.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.validateCommentContains
import com.evrilin.ui.automations.syvotro.cgt.domain.validateCoveredArea
import com.evrilin.ui.automations.syvotro.cgt.domain.validateDirectMessage
import com.evrilin.ui.automations.syvotro.cgt.domain.validateOpeningMessage

import javax.inject.Inject

class MessagesStepValidator @Inject constructor() : SyvoTroValidator {

    override fun validate(config: SyvoTroConfigCgtBo, isProAccount: Boolean): Set<ValidationError> {
        val list = mutableSetOf<ValidationError>()
        val onError: (ValidationError) -> Unit = { error ->
            list.add(error)
        }
        config.apply {
            // The earlier steps' checks are repeated so that a config changed after those steps
            // still fails here.
            validateCoveredArea(isProAccount, onError)
            validateCommentContains(onError)
            validateOpeningMessage(onError)
            validateDirectMessage(onError)
        }
        return list
    }
}
