/*
 * Renders the AI writing-assistant screen for a livechat message. It picks one content block from
 * the current step of the view state: a spinner, a list of edit instructions, the AI's rewritten
 * text with follow-up actions, or an error view. The screen keeps no state of its own. Every tap
 * goes to a callback the caller supplies, carrying an EditTextInstructionBo, a
 * LivechatAiAssistantResultAction or an EmptyVsReason2, and the caller answers by supplying a new
 * step. The scaffold's snackbar host is passed out so the caller can show messages, and private
 * helpers give all action rows and section titles one shared look.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.common.presentation.emptyview.toEmptyVs2
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.Group
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo

import java.util.Locale

/**
 * Builds a scaffold whose top bar has an empty title and only a close icon that calls
 * onNavigationIconClick. The body is a padded column holding the content for state.step. onCreate
 * is passed straight to LifecycleEffects, which decides when it runs.
 */
@Composable
fun LivechatAiAssistantScreen(
    state: LivechatAiAssistantScreenVs,
    onNavigationIconClick: () -> Unit,
    onTextClick: () -> Unit,
    onInstructionClick: (EditTextInstructionBo) -> Unit,
    onResultActionClick: (LivechatAiAssistantResultAction) -> Unit,
    onSnackbarHostStateReady: (SnackbarHostState) -> Unit,
    onErrorActionClick: (EmptyVsReason2) -> Unit,
    onErrorSecondaryActionClick: (EmptyVsReason2) -> Unit,
    onCreate: () -> Unit
) {
    LifecycleEffects(onCreate)

    // The remembered scaffold state keeps the same snackbar host across recompositions. That keeps
    // the LaunchedEffect key below stable, so the host is not handed out again on every redraw.
    val scaffoldState = rememberScaffoldState()

    EvriLinTheme {
        TransparentScaffold(
            state = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onNavigationIconClick) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null
                            )
                        }
                    }
                )
            },
            content = { paddingValues ->
                // Hands the scaffold's snackbar host to the caller once it is available
                LaunchedEffect(scaffoldState.snackbarHostState) {
                    // Because the effect is keyed on the host instance, the callback runs again
                    // only if that instance changes.
                    onSnackbarHostStateReady(scaffoldState.snackbarHostState)
                }
                Column(modifier = Modifier.padding(paddingValues)) {
                    // Binding the step to a val smart-casts it in each branch, so Initial, Result
                    // and Error can read their own fields.
                    when (val step = state.step) {
                        is LivechatAiAssistantScreenVs.Step.Loading -> LoadingStateContent()
                        is LivechatAiAssistantScreenVs.Step.Initial -> InitialStateContent(
                            initial = step,
                            onInstructionClick = onInstructionClick
                        )
                        is LivechatAiAssistantScreenVs.Step.Result -> ResultStateContent(
                            result = step,
                            onTextClick = onTextClick,
                            onResultActionClick = onResultActionClick
                        )
                        is LivechatAiAssistantScreenVs.Step.Error -> ErrorStateContent(
                            error = step,
                            onErrorActionClick = onErrorActionClick,
                            onErrorSecondaryActionClick = onErrorSecondaryActionClick
                        )
                    }
                }
            }
        )
    }
}

/**
 * weight(1f) gives the box all the column height left below the top bar. The 20dp spinner is
 * therefore centred in the free space rather than at the top. The ColumnScope receiver is required
 * for weight.
 */
@Composable
fun ColumnScope.LoadingStateContent() {
    Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
        CircularProgressIndicator(
            Modifier
                .size(20.dp)
                .align(Alignment.Center),
            EvriLinTheme.colorPalettes.neutral300
        )
    }
}

/**
 * Always shows the improve-writing and fix-spelling rows, then the shorter and longer rows only
 * when their flags allow. For example, allowMakeShorter = false with allowMakeLonger = true gives
 * three rows: improve, fix and make longer.
 */
@Composable
internal fun ColumnScope.InitialStateContent(
    initial: LivechatAiAssistantScreenVs.Step.Initial,
    onInstructionClick: (EditTextInstructionBo) -> Unit
) {
    ActionBlockTitle(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.livechat_ai_actions_title)
    )
    // One padding modifier is shared by every row. Modifiers are immutable values, so sharing it
    // carries no state from one row to the next.
    val buttonModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ActionButton(
        modifier = buttonModifier,
        textRes = R.string.livechat_ai_action_improve_writing,
        iconRes = DesignR.drawable.ic_text,
        onClick = { onInstructionClick(EditTextInstructionBo.IMPROVE_WRITING) }
    )
    ActionButton(
        modifier = buttonModifier,
        textRes = R.string.livechat_ai_action_fix_spelling_grammar,
        iconRes = DesignR.drawable.ic_tick,
        onClick = { onInstructionClick(EditTextInstructionBo.FIX_SPELLING_GRAMMAR) }
    )
    // When both flags are set, make-shorter is listed above make-longer.
    if (initial.allowMakeShorter) {
        ActionButton(
            modifier = buttonModifier,
            textRes = R.string.livechat_ai_action_make_shorter,
            iconRes = DesignR.drawable.ic_builder_text,
            onClick = { onInstructionClick(EditTextInstructionBo.MAKE_SHORTER) }
        )
    }
    if (initial.allowMakeLonger) {
        ActionButton(
            modifier = buttonModifier,
            textRes = R.string.livechat_ai_action_make_longer,
            iconRes = DesignR.drawable.ic_builder_text,
            onClick = { onInstructionClick(EditTextInstructionBo.MAKE_LONGER) }
        )
    }
}

/**
 * Shows the AI text under a heading that names the instruction used, then the replace, try-again
 * and discard actions in that order. Tapping the text itself calls onTextClick.
 */
@Composable
internal fun ColumnScope.ResultStateContent(
    result: LivechatAiAssistantScreenVs.Step.Result,
    onTextClick: () -> Unit,
    onResultActionClick: (LivechatAiAssistantResultAction) -> Unit
) {
    // Group is given a modifier and three slots. The middle slot is left empty.
    Group(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        {
            // The instruction's label is formatted into livechat_ai_ai_message_title through
            // toTitle. A FIX_SPELLING_GRAMMAR result therefore gets the fix-spelling label as the
            // format argument.
            MessageTextTitle(
                text = stringResource(
                    R.string.livechat_ai_ai_message_title,
                    stringResource(result.instruction.toTitle())
                )
            )
        },
        {},
        {
            MessageText(
                text = result.aiMessage,
                onClick = onTextClick
            )
        }
    )
    ActionBlockTitle(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.livechat_ai_result_actions_title)
    )
    val buttonModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ActionButton(
        modifier = buttonModifier,
        textRes = R.string.livechat_ai_result_action_replace,
        iconRes = DesignR.drawable.ic_tick,
        onClick = { onResultActionClick(LivechatAiAssistantResultAction.REPLACE) }
    )
    ActionButton(
        modifier = buttonModifier,
        textRes = R.string.livechat_ai_result_action_try_again,
        iconRes = DesignR.drawable.ic_retry,
        onClick = { onResultActionClick(LivechatAiAssistantResultAction.TRY_AGAIN) }
    )
    // Discard overrides the blue defaults with red accent and background colours. The ripple stays
    // blue, because ActionButton fixes the ripple colour.
    ActionButton(
        modifier = buttonModifier,
        textRes = R.string.livechat_ai_result_action_discard,
        iconRes = DesignR.drawable.ic_delete,
        accentColor = EvriLinTheme.colorPalettes.brandedRed300,
        backgroundColor = EvriLinTheme.colorPalettes.brandedRed100,
        onClick = { onResultActionClick(LivechatAiAssistantResultAction.DISCARD) }
    )
}

/**
 * The error view fills the remaining column height. The cause is turned into an empty-view state
 * by toEmptyVs2, and both buttons report an EmptyVsReason2 to their matching callbacks.
 */
@Composable
internal fun ColumnScope.ErrorStateContent(
    error: LivechatAiAssistantScreenVs.Step.Error,
    onErrorActionClick: (EmptyVsReason2) -> Unit,
    onErrorSecondaryActionClick: (EmptyVsReason2) -> Unit
) {
    EmptyView(
        Modifier
            .weight(1f)
            .fillMaxWidth(),
        error.cause.toEmptyVs2(),
        EmptyViewCallbacks2(onErrorActionClick, onErrorSecondaryActionClick)
    )
}

/**
 * Draws a full-width rounded text block. The highlighted flag picks the text colour: true gives
 * neutral500 and false gives neutral300. Clip comes first, so the grey background and the ripple
 * both follow the 12dp corners. Padding comes last, so the whole padded area responds to taps.
 * With the default no-op onClick the block still shows a ripple when tapped.
 */
@Composable
internal fun MessageText(
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    text: String,
    onClick: () -> Unit = {}
) {
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = EvriLinTheme.colorPalettes.brandedBlue300),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (highlighted) {
            EvriLinTheme.colorPalettes.neutral500
        } else {
            EvriLinTheme.colorPalettes.neutral300
        }
    )
}

/**
 * A full-width subtitle2 heading in neutral500, with the same 16dp/8dp padding as the section
 * titles.
 */
@Composable
fun MessageTextTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = EvriLinTheme.colorPalettes.neutral500,
        style = EvriLinTheme.typography.subtitle2
    )
}

/**
 * A tappable list row with a 24dp icon on the left and a title from a string resource. The icon
 * and title share accentColor. Clip comes before clickable and background, so the ripple and the
 * fill are both cut to the rounded corners. The ripple is always brandedBlue300, whatever
 * accentColor or backgroundColor the caller passes.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    accentColor: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    backgroundColor: Color = EvriLinTheme.colorPalettes.brandedBlue100,
    onClick: () -> Unit
) {
    ListItem(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = EvriLinTheme.colorPalettes.brandedBlue300),
                onClick = onClick
            )
            .background(backgroundColor),
        contentLeft = { iconModifier ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = iconModifier.size(24.dp),
                tint = accentColor
            )
        },
        title = textRes.toTextValueResource(),
        titleColor = accentColor
    )
}

/**
 * Upper-cases with Locale.ROOT so the result does not depend on the device language. Under a
 * Turkish locale, for instance, "i" would become a dotted capital. The title is drawn as a
 * neutral400 caption.
 */
@Composable
private fun ActionBlockTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption
    )
}

/**
 * Previews the screen in the Result step with sample messages and no-op callbacks, wrapped in the
 * theme.
 */
@Preview
@Composable
fun LivechatAiScreenPreview() {
    val loading = LivechatAiAssistantScreenVs.Step.Loading
    val error = LivechatAiAssistantScreenVs.Step.Error(
        cause = IllegalArgumentException()
    )
    val initial = LivechatAiAssistantScreenVs.Step.Initial(
        allowMakeLonger = true,
        allowMakeShorter = true
    )
    val result = LivechatAiAssistantScreenVs.Step.Result(
        instruction = EditTextInstructionBo.FIX_SPELLING_GRAMMAR,
        aiMessage = "Hey Alex, I hope this message finds you in good health and high spirits! I wanted to take a moment to share with you some exciting news that we have been working on."
    )
    val vs = LivechatAiAssistantScreenVs(
        originalMessage = "Hello, Alex! I hope you are doing well. Wanted to give you an update about our latest news.",
        step = result
    )
    EvriLinTheme {
        LivechatAiAssistantScreen(
            state = vs,
            onNavigationIconClick = {},
            onTextClick = {},
            onInstructionClick = {},
            onResultActionClick = {},
            onSnackbarHostStateReady = {},
            onErrorActionClick = {},
            onErrorSecondaryActionClick = {},
            onCreate = {}
        )
    }
}

/**
 * Maps each instruction to the same string resource its action row uses, so a result's heading
 * repeats the label the user tapped. The when is an expression with no else branch, so adding an
 * EditTextInstructionBo value without a mapping here fails to compile.
 */
@StringRes
fun EditTextInstructionBo.toTitle(): Int = when (this) {
    EditTextInstructionBo.IMPROVE_WRITING -> R.string.livechat_ai_action_improve_writing
    EditTextInstructionBo.FIX_SPELLING_GRAMMAR -> R.string.livechat_ai_action_fix_spelling_grammar
    EditTextInstructionBo.MAKE_LONGER -> R.string.livechat_ai_action_make_longer
    EditTextInstructionBo.MAKE_SHORTER -> R.string.livechat_ai_action_make_shorter
}
