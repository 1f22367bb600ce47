/*
 * Draws the body of the AI assistant screen as a composable that takes the scaffold's inner
 * padding. It shows the original message at the top, then one section chosen by the current step
 * of the screen state. User actions are not handled here: each one goes straight to the matching
 * callback given to the constructor.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantScreenVs
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.Group
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo

/**
 * The state and callbacks are fixed when the object is built, so a new state needs a new instance
 * passed to the scaffold.
 */
internal class LivechatAiAssistantScreenContent(
    private val onSnackbarHostStateReady: (SnackbarHostState) -> Unit,
    private val scaffoldState: ScaffoldState,
    private val state: LivechatAiAssistantScreenVs,
    private val onInstructionClick: (EditTextInstructionBo) -> Unit,
    private val onTextClick: () -> Unit,
    private val onResultActionClick: (LivechatAiAssistantResultAction) -> Unit,
    private val onErrorActionClick: (EmptyVsReason2) -> Unit,
    private val onErrorSecondaryActionClick: (EmptyVsReason2) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(values: PaddingValues) {
        // The Unit key runs this effect once, when the content first enters composition.
        // Recompositions do not run it again, so the snackbar host state is passed to the callback
        // a single time.
        LaunchedEffect(Unit) {
            onSnackbarHostStateReady(scaffoldState.snackbarHostState)
        }
        // The padding is applied before the scroll modifier, so the scaffold's insets stay outside
        // the scrolling area.
        Column(
            Modifier
                .fillMaxSize()
                .padding(values)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Group(
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                header = { Text(text = stringResource(R.string.livechat_ai_original_message)) }
            ) {
                // The original message is disabled only while the step is Loading. For example, it
                // is disabled during Loading and enabled again once the step is Result.
                MessageText(
                    text = state.originalMessage,
                    isEnabled = state.step != LivechatAiAssistantScreenVs.Step.Loading
                )
            }
            // Each known step gets its own section, and only that step's callbacks are passed to
            // it. A step of any other type matches the else branch, and only the original message
            // is shown.
            when (state.step) {
                is LivechatAiAssistantScreenVs.Step.Loading -> LoadingStateContent()
                is LivechatAiAssistantScreenVs.Step.Initial -> InitialStateContent(
                    state.step,
                    onInstructionClick
                )
                is LivechatAiAssistantScreenVs.Step.Result -> ResultStateContent(
                    state.step,
                    onTextClick,
                    onResultActionClick
                )
                is LivechatAiAssistantScreenVs.Step.Error -> ErrorStateContent(
                    state.step,
                    onErrorActionClick,
                    onErrorSecondaryActionClick
                )
                else -> Unit
            }
        }
    }
}
