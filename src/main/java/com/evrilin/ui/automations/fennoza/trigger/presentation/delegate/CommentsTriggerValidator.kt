/*
 * Contract for a comments-trigger editor part that reports validation errors and whether the
 * trigger differs from its initial state.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation.delegate

import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.base.domain.ValidationError

interface CommentsTriggerValidator {

    fun validate(trigger: FlowTrigger.FeedComment): Set<ValidationError>

    fun isChanged(initial: FlowTrigger.FeedComment, updated: FlowTrigger.FeedComment): Boolean
}
