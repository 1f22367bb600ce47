/*
 * Checks the direct-message part of a config and returns every problem it finds as one set, so
 * several errors can be shown together; an empty set means the section passed.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.kotlin.ex.isValidUrl
import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.DirectMessageError
import javax.inject.Inject

class DirectMessageValidator @Inject constructor(

) : SyvoTroValidator {

    override fun validate(config: SyvoTroConfigCgtBo): Set<ValidationError> {
        val errors = mutableSetOf<ValidationError>()

        if (config.directMessage.text.isBlank()) {
            errors += DirectMessageError.EmptyMessage
        }

        if (config.directMessage.link.isNullOrBlank()) {
            errors += DirectMessageError.EmptyLink
        }

        // A null link makes the safe call yield null, which is not false, so a missing link
        // reports only EmptyLink.
        if (config.directMessage.link?.isValidUrl() == false) {
            errors += DirectMessageError.InvalidLink
        }

        if (config.directMessage.buttonCaption.isNullOrBlank()) {
            errors += DirectMessageError.EmptyButtonLabel
        }

        return errors
    }
}
