/*
 * Builds the assistant screen body as one scrolling column: the original message sits in a headed
 * group, and below it is a section picked by the current step. The constructor callbacks are
 * passed into whichever section is shown, so the caller handles instruction picks, text taps,
 * result actions and error actions. On first composition a snackbar effect gives the scaffold's
 * snackbar host state back to the caller.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.Group
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantScreenVs.Step

internal class LivechatAiAssistantScreenContent(
    val onSnackbarHostStateReady: (SnackbarHostState) -> Unit,
    val scaffoldState: ScaffoldState,
    val state: LivechatAiAssistantScreenVs,
    val onInstructionClick: (EditTextInstructionBo) -> Unit,
    val onTextClick: () -> Unit,
    val onResultActionClick: (LivechatAiAssistantResultAction) -> Unit,
    val onErrorActionClick: (EmptyVsReason2) -> Unit,
    val onErrorSecondaryActionClick: (EmptyVsReason2) -> Unit,
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // Keyed on the callback and the scaffold state, so a new effect object is built only when
        // one of them changes; the LaunchedEffect below is keyed on Unit, so only the first
        // instance ever runs.
        val snackbarEffect = remember(onSnackbarHostStateReady, scaffoldState) {
            LivechatAiAssistantSnackbarEffect(
                onSnackbarHostStateReady = onSnackbarHostStateReady,
                scaffoldState = scaffoldState
            )
        }

        // Hands the snackbar host state to the caller once, on first composition
        LaunchedEffect(Unit) { snackbarEffect() }

        // The scaffold's padding comes before verticalScroll, so the inset stays outside the
        // scrolling area instead of scrolling away with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Group(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                header = { Text(stringResource(R.string.livechat_ai_original_message)) }
            ) {
                // The message shows above the step section in every step, and it is unhighlighted
                // only while loading.
                LivechatAiAssistantMessage(state).Content()
            }

            // Binding the step to a local val lets each branch smart-cast it, so Initial, Result
            // and Error hand their own subtype to their section.
            when (val step = state.step) {
                is Step.Loading -> {
                    LoadingStateContent()
                }

                is Step.Initial -> {
                    InitialStateContent(
                        initial = step,
                        onInstructionClick = onInstructionClick
                    )
                }

                is Step.Result -> {
                    ResultStateContent(
                        result = step,
                        onTextClick = onTextClick,
                        onResultActionClick = onResultActionClick
                    )
                }

                is Step.Error -> {
                    ErrorStateContent(
                        error = step,
                        onErrorActionClick = onErrorActionClick,
                        onErrorSecondaryActionClick = onErrorSecondaryActionClick
                    )
                }
            }
        }
    }
}
