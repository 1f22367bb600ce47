/*
 * Holds the immutable screen state, bundling the saving state, both section states, the validation
 * errors and the edit mode; Idle is the starting value.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import com.evrilin.ui.automations.base.domain.ValidationError
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContainsVs
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredAreaVs
import com.evrilin.ui.automations.common.domain.EditMode

data class CommentsTriggerVs(
	val saving: SavingState,
	val coveredArea: CoveredAreaVs,
	val commentContains: CommentContainsVs,
	val validationResult: Set<ValidationError>,
	val editMode: EditMode,
	val showProLabels: Boolean,
) {
	
	/**
	 * Enabled and Disabled map straight to the apply button's states, while InProgress shows
	 * loading and locks the list.
	 */
	enum class SavingState {
		Enabled,
		Disabled,
		InProgress,
	}
	
	companion object {
		/**
		 * Starts in creation mode with apply disabled and no errors.
		 */
		val Idle = CommentsTriggerVs(
			saving = SavingState.Disabled,
			coveredArea = CoveredAreaVs.Idle,
			commentContains = CommentContainsVs.Idle,
			validationResult = emptySet(),
			editMode = EditMode.CREATION,
			showProLabels = false
		)
	}
}
