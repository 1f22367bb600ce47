/*
 * Collects validation errors for a configuration by running the validators whose step passes the
 * atLeast check against the given step. Each validator receives the whole config. Their error sets
 * merge into one result.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.validation

import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.syvotro.cgt.domain.SyvoTroConfigCgtBo
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CommentContainsValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.CoveredAreaValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.DirectMessageValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OpeningMessageValidator
import com.evrilin.ui.automations.syvotro.cgt.domain.validation.OtherActionsValidator
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs.Step
import com.evrilin.ui.automations.syvotro.cgt.presentation.atLeast

class StepValidator(
    private val coveredAreaValidator: CoveredAreaValidator,
    private val commentContainsValidator: CommentContainsValidator,
    private val openingMessageValidator: OpeningMessageValidator,
    private val directMessageValidator: DirectMessageValidator,
    private val otherActionsValidator: OtherActionsValidator,
) {

    /**
     * step defaults to null, and atLeast decides which validators run in that case.
     */
    fun validate(
        config: SyvoTroConfigCgtBo,
        step: Step? = null,
    ): Set<ValidationError> {
        // A set is used, so an error returned by more than one validator appears only once.
        val result = mutableSetOf<ValidationError>()

        if (step.atLeast(Step.CoveredArea)) result += coveredAreaValidator.validate(config)
        if (step.atLeast(Step.CommentContains)) result += commentContainsValidator.validate(config)
        // The Messages step runs two validators, opening message and direct message, under one
        // check.
        if (step.atLeast(Step.Messages)) {
            result += openingMessageValidator.validate(config)
            result += directMessageValidator.validate(config)
        }
        // Other actions are checked last, so a step check passing here adds its errors after all
        // earlier ones.
        if (step.atLeast(Step.OtherActions)) result += otherActionsValidator.validate(config)

        return result
    }
}
