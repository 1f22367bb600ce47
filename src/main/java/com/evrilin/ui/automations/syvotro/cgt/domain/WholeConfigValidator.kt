/*
 * Runs every section check in the domain file against one config and merges everything they report
 * into a single set. Because the result is a set, an equal error reported twice appears only once,
 * and the order of the calls does not change the result.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain

import javax.inject.Inject

class WholeConfigValidator @Inject constructor() : SyvoTroValidator {
    override fun validate(config: SyvoTroConfigCgtBo, isProAccount: Boolean): Set<ValidationError> {
        val list = mutableSetOf<ValidationError>()
        val onError: (ValidationError) -> Unit = { error ->
            list.add(error)
        }
        // apply makes the config the receiver, so the extension checks can be called without a
        // qualifier.
        config.apply {
            validateCommentContains(onError)
            validateOpeningMessage(onError)
            validateDirectMessage(onError)
            validateCoveredArea(isProAccount, onError)

            validatePublicReply(onError)

            validateCollectEmails(isProAccount, onError)
            validateRequestFollow(isProAccount, onError)
            validateFollowUp(isProAccount, onError)
        }
        return list
    }
}
