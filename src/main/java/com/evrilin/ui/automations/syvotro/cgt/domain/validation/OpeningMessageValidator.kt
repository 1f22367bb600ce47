/*
 * Checks the opening message only when it is switched on, adding an error for blank text and
 * another for a blank button caption.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation

import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.validation.OpeningMessageError
import javax.inject.Inject

class OpeningMessageValidator @Inject constructor() : SyvoTroValidator {

    override fun validate(config: SyvoTroConfigCgtBo): Set<ValidationError> {
        val errors = mutableSetOf<ValidationError>()

        // A disabled opening message is never inspected, so blank fields in it still produce an
        // empty set.
        if (config.openingMessage.isEnabled) {
            if (config.openingMessage.value.text.isBlank()) {
                errors += OpeningMessageError.EmptyMessage
            }
            if (config.openingMessage.value.buttonCaption.isBlank()) {
                errors += OpeningMessageError.EmptyButtonLabel
            }
        }

        return errors
    }
}
