/*
 * Draws the comments trigger screen from one CommentsTriggerVs: an app bar with back and apply
 * actions sits above a list with a covered-area section and a comment-contains section. All user
 * actions go through the single callbacks object. That object is also passed as the section
 * callbacks and as the pro-action callbacks. The saving state picks how the apply button looks,
 * and while saving is in progress it also locks the list.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.appbar.AppBar
import com.evrilin.design.compose.ex.enabled
import com.evrilin.design.component.button.Shape
import com.evrilin.design.component.button.Size
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContains
import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredArea
import com.evrilin.ui.automations.common.domain.EditMode

@Composable
fun CommentsTriggerScreen(state: CommentsTriggerVs, callbacks: CommentsTriggerCallbacks) {
	TransparentScaffold(
		topBar = {
			AppBar(
				title = stringResource(R.string.comments_trigger_title),
				navigationClick = remember(callbacks) { { callbacks.onBackClick() } },
				action = {
					val actionRes = when (state.editMode) {
						// Creation mode labels the button "next" and edit mode labels it "save";
						// since this when is exhaustive, any new EditMode value has to be handled
						// here.
						EditMode.CREATION -> R.string.action_next
						EditMode.EDIT -> R.string.action_save
					}
					val buttonState = when (state.saving) {
						CommentsTriggerVs.SavingState.Enabled -> TextButtonState.Enabled
						CommentsTriggerVs.SavingState.Disabled -> TextButtonState.Disabled
						// An in-progress save shows the button's loading state rather than a
						// separate indicator.
						CommentsTriggerVs.SavingState.InProgress -> TextButtonState.Loading
					}
					TextButton2(
						text = stringResource(actionRes),
						state = buttonState,
						variant = VariantDefaults(colorScheme = ColorSchemePalette.Blue()).Tertiary(),
						size = Size.MEDIUM,
						shape = Shape.ROUNDED,
						onClick = remember(callbacks) { { callbacks.onApplyClick() } },
					)
				}
			)
		},
	) { _ ->
		if (state.saving == CommentsTriggerVs.SavingState.InProgress) {
			// This runs during composition on every recomposition while saving, so any focused
			// text field loses focus and further edits stop until saving ends.
			LocalFocusManager.current.clearFocus()
		}
		// The list gets enabled(false) only while saving is InProgress; Enabled and Disabled both
		// leave it enabled.
		LazyColumn(
			modifier = Modifier
				.fillMaxSize()
				.enabled(state.saving != CommentsTriggerVs.SavingState.InProgress),
			content = remember(state, callbacks) {
				{
					item {
						// The next-post option is always shown, and showProLabels drives the pro
						// limit marking.
						CoveredArea(
							modifier = Modifier.padding(bottom = 16.dp),
							state = state.coveredArea,
							isProLimit = state.showProLabels,
							showNextPost = true,
							validationResult = state.validationResult,
							callbacks = callbacks,
							proActionCallbacks = callbacks,
						)
					}
					// This section receives the same validation error set as the covered area, so
					// each section reads its own errors from it.
					item {
						CommentContains(
							state = state.commentContains,
							validationResult = state.validationResult,
							callbacks = callbacks,
						)
					}
				}
			}
		)
	}
}
