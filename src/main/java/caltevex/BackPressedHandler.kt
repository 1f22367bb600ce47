/*
 * Dispatches on caseIndex to one of three fragment-bound actions. Index 0 yields the fragment's
 * viewModelFactory, index 1 handles a back press by comparing captions, and any other index yields
 * the fragment's viewModel.
 */
package caltevex

import app.compose.support.ConsumableEvent
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.ui.automations.starters.edit.presentation.EditConversationStarterFragment
import com.evrilin.ui.field.edit.presentation.EditFieldAction
import com.mobile.analytics.generated.EditConversationStarter

class BackPressedHandler(
	private val fragment: EditConversationStarterFragment,
	private val caseIndex: Int
) : () -> Any? {

	override fun invoke(): Any? =
		when (caseIndex) {
			0 -> fragment.viewModelFactory
			1 -> {
				val viewModel = fragment.viewModel
				// Unsaved changes ask for confirmation before closing
				if (viewModel.caption != viewModel.initialCaption) {
					viewModel.actionsList.value = ConsumableEvent(EditFieldAction.ShowConfirmDiscardDialog)
					// Returns false after queuing the discard dialog, and true only when the
					// caption is unchanged and the closed event has been tracked.
					false
				} else {
					viewModel.analytics.track(
						EditConversationStarter.Question.ClosedEvent(
							viewModel.pageId.toAccountIdParam(),
							viewModel.isEditMode.toIsEditParam()
						)
					)
					true
				}
			}
			else -> fragment.viewModel
		}
}
