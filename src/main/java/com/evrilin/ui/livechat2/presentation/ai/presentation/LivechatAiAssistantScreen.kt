/*
 * Renders a live-chat AI assistant screen that rewrites a message with AI. The screen is a themed
 * transparent scaffold whose top bar and content are built from the screen state and the caller's
 * callbacks. Separate step composables draw each state: loading, picking an EditTextInstructionBo,
 * reviewing the AI result (replace, try again or discard) and an error view built from the failure
 * cause. The step composables are ColumnScope extensions so they can use weight, and toTitle maps
 * an instruction back to the label of its action button. The file-level Suppress silences
 * DEPRECATION_ERROR diagnostics throughout this file.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.ai.presentation

import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantScreenVs
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple.rememberRipple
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
import com.evrilin.design.component.emptyview.EmptyViewCallbacks2
import com.evrilin.design.component.emptyview.EmptyVsReason2
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.component.EmptyView
import com.evrilin.design.compose.component.Group
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo

/**
 * Entry composable: it runs no logic itself and forwards every user event out through the
 * callbacks. Only onNavigationIconClick goes to the top bar; all other callbacks and the state go
 * to the content builder.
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
    onCreate: () -> Unit,
) {
    // onCreate goes to LifecycleEffects rather than being invoked in the composable body, so it
    // does not run on every recomposition.
    LifecycleEffects(onCreate)
    // The remembered ScaffoldState survives recomposition, and the same instance goes to both the
    // scaffold and the content builder along with onSnackbarHostStateReady.
    val scaffoldState = rememberScaffoldState()
    // Everything that reads EvriLinTheme colors or typography must sit inside this block.
    EvriLinTheme {
        TransparentScaffold(
            state = scaffoldState,
            topBar = LivechatAiAssistantTopBar(onNavigationIconClick),
            content = LivechatAiAssistantScreenContent(
                onSnackbarHostStateReady, scaffoldState, state, onInstructionClick, onTextClick,
                onResultActionClick, onErrorActionClick, onErrorSecondaryActionClick,
            ),
        )
    }
}

/**
 * weight(1f) gives the box whatever height is left in the parent column, so the 20dp spinner is
 * centred in that free space. Its own align(Center) overrides the box's TopStart alignment.
 */
@Composable
internal fun ColumnScope.LoadingStateContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            color = EvriLinTheme.colorPalettes.neutral300,
        )
    }
}

/**
 * IMPROVE_WRITING and FIX_SPELLING_GRAMMAR are always offered; the other two depend on flags. For
 * example, allowMakeShorter = true and allowMakeLonger = false gives three buttons. Each click
 * passes its matching enum value to onActionClick.
 */
@Composable
internal fun ColumnScope.InitialStateContent(
    state: LivechatAiAssistantScreenVs.Step.Initial,
    onActionClick: (EditTextInstructionBo) -> Unit,
) {
    ActionBlockTitle(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.livechat_ai_actions_title)
    )
    ActionButton(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = R.string.livechat_ai_action_improve_writing,
        icon = DesignR.drawable.ic_text,
        onClick = { onActionClick(EditTextInstructionBo.IMPROVE_WRITING) }
    )
    ActionButton(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = R.string.livechat_ai_action_fix_spelling_grammar,
        icon = DesignR.drawable.ic_tick,
        onClick = { onActionClick(EditTextInstructionBo.FIX_SPELLING_GRAMMAR) }
    )
    // Shown only when the state allows shortening.
    if (state.allowMakeShorter) {
        ActionButton(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            text = R.string.livechat_ai_action_make_shorter,
            icon = R.drawable.ic_crop_2,
            onClick = { onActionClick(EditTextInstructionBo.MAKE_SHORTER) }
        )
    }
    // MAKE_LONGER uses the same ic_crop_2 icon as MAKE_SHORTER, so only the label tells them
    // apart.
    if (state.allowMakeLonger) {
        ActionButton(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            text = R.string.livechat_ai_action_make_longer,
            icon = R.drawable.ic_crop_2,
            onClick = { onActionClick(EditTextInstructionBo.MAKE_LONGER) }
        )
    }
}

/**
 * Shows the AI result inside a group, then three fixed result actions. The header fills the
 * ai_message_title format string with the instruction's label from toTitle. For example,
 * FIX_SPELLING_GRAMMAR inserts the fix_spelling_grammar action text. Tapping the message text
 * calls onTextClick.
 */
@Composable
internal fun ColumnScope.ResultStateContent(
    state: LivechatAiAssistantScreenVs.Step.Result,
    onTextClick: () -> Unit,
    onActionClick: (LivechatAiAssistantResultAction) -> Unit,
) {
    Group(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        header = {
            MessageTextTitle(
                text = stringResource(
                    id = R.string.livechat_ai_ai_message_title,
                    stringResource(id = state.instruction.toTitle())
                ),
            )
        },
        footer = {},
        content = {
            MessageText(
                text = state.aiMessage,
                onTextClick = onTextClick,
            )
        },
    )
    ActionBlockTitle(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.livechat_ai_result_actions_title)
    )
    ActionButton(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = R.string.livechat_ai_result_action_replace,
        icon = DesignR.drawable.ic_tick,
        onClick = { onActionClick(LivechatAiAssistantResultAction.REPLACE) }
    )
    ActionButton(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = R.string.livechat_ai_result_action_try_again,
        icon = DesignR.drawable.ic_retry,
        onClick = { onActionClick(LivechatAiAssistantResultAction.TRY_AGAIN) }
    )
    // Discard overrides the default blue accent and background with branded red to set it apart
    // from the other two actions. The ripple stays blue because ActionButton hard-codes it.
    ActionButton(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = R.string.livechat_ai_result_action_discard,
        icon = R.drawable.ic_x_circle,
        accentColor = EvriLinTheme.colorPalettes.brandedRed300,
        bgColor = EvriLinTheme.colorPalettes.brandedRed100,
        onClick = { onActionClick(LivechatAiAssistantResultAction.DISCARD) }
    )
}

/**
 * state.cause is converted by toEmptyVs2 into the empty-view state. Both buttons report an
 * EmptyVsReason2 back to the caller, and weight(1f) makes the view fill the column's remaining
 * height.
 */
@Composable
internal fun ColumnScope.ErrorStateContent(
    state: LivechatAiAssistantScreenVs.Step.Error,
    onErrorActionClick: (EmptyVsReason2) -> Unit,
    onErrorSecondaryActionClick: (EmptyVsReason2) -> Unit,
) {
    EmptyView(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
        state = state.cause.toEmptyVs2(),
        callbacks = EmptyViewCallbacks2(
            onButtonClick = onErrorActionClick,
            onSecondButtonClick = onErrorSecondaryActionClick,
        ),
    )
}

/**
 * isEnabled changes only the text color: neutral500 when enabled, neutral300 when disabled. The
 * click handler stays active either way.
 */
@Composable
internal fun MessageText(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    text: String,
    onTextClick: () -> Unit = {},
) {
    // Modifier order matters here. clip comes before background, so the fill gets rounded corners,
    // and it also bounds the ripple. clickable comes before padding, so the whole padded area is
    // tappable.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(EvriLinTheme.colorPalettes.neutral100)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
                onClick = onTextClick,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        text = text,
        color = if (isEnabled) {
            EvriLinTheme.colorPalettes.neutral500
        } else {
            EvriLinTheme.colorPalettes.neutral300
        },
    )
}

/**
 * Title line above a message, full width, with subtitle2 style and fixed padding.
 */
@Composable
internal fun MessageTextTitle(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = text,
        style = EvriLinTheme.typography.subtitle2,
        color = EvriLinTheme.colorPalettes.neutral500
    )
}

/**
 * Section heading that uppercases its text at render time. Kotlin's uppercase() is
 * locale-invariant, so callers pass normal-case strings.
 */
@Composable
private fun ActionBlockTitle(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        text = text.uppercase(),
        style = EvriLinTheme.typography.caption,
        color = EvriLinTheme.colorPalettes.neutral400,
    )
}

/**
 * accentColor tints both the trailing icon and the title; bgColor fills the clipped row. The
 * ripple color is fixed blue whatever accent is passed. The icon has a null contentDescription, so
 * the title is the only label for accessibility.
 */
@Composable
private fun ActionButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    @DrawableRes icon: Int,
    accentColor: Color = EvriLinTheme.colorPalettes.brandedBlue300,
    bgColor: Color = EvriLinTheme.colorPalettes.brandedBlue100,
    onClick: () -> Unit,
) {
    // clickable is applied before background, so the click and ripple cover the whole clipped row.
    ListItem(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    bounded = true,
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                ),
                onClick = onClick,
            )
            .background(bgColor),
        contentRight = {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = it.size(24.dp),
                tint = accentColor,
            )
        },
        title = text.toTextValueResource(),
        titleColor = accentColor
    )
}

/**
 * The exhaustive when without an else branch makes the compiler flag any new EditTextInstructionBo
 * value here. It returns the same string resources as the buttons in InitialStateContent.
 */
@StringRes
fun EditTextInstructionBo.toTitle(): Int = when(this) {
    EditTextInstructionBo.IMPROVE_WRITING -> R.string.livechat_ai_action_improve_writing
    EditTextInstructionBo.FIX_SPELLING_GRAMMAR -> R.string.livechat_ai_action_fix_spelling_grammar
    EditTextInstructionBo.MAKE_LONGER -> R.string.livechat_ai_action_make_longer
    EditTextInstructionBo.MAKE_SHORTER -> R.string.livechat_ai_action_make_shorter
}

/**
 * Builds one instance of each step, but only the Result step is placed into the screen state that
 * is rendered. Pass a different step to preview another state. All callbacks are no-ops.
 */
@Preview
@Composable
fun LivechatAiScreenPreview() {
    val state = LivechatAiAssistantScreenVs.Step.Loading
    val initial = LivechatAiAssistantScreenVs.Step.Error(
        cause = IllegalArgumentException()
    )
    val error1 = LivechatAiAssistantScreenVs.Step.Initial(
        allowMakeShorter = true,
        allowMakeLonger = true,
    )
    val error = LivechatAiAssistantScreenVs.Step.Result(
        instruction = EditTextInstructionBo.FIX_SPELLING_GRAMMAR,
        aiMessage = "Hey Savannah, I hope this message finds " +
            "you in good health and high spirits! I " +
            "wanted to take a moment to share with you " +
            "some exciting news that we have been working on.",
    )
    // originalMessage holds the user's text, and the step's aiMessage holds the rewritten text
    // shown in the result view.
    val resultContent = LivechatAiAssistantScreenVs(
        originalMessage = "Hello, Savannah!" +
            " I hope you are doing well. " +
            "Wanted to give you an update about our latest news.",
        step = error,
    )
    EvriLinTheme {
        LivechatAiAssistantScreen(
            state = resultContent,
            onNavigationIconClick = {},
            onTextClick = {},
            onInstructionClick = {},
            onResultActionClick = {},
            onSnackbarHostStateReady = {},
            onErrorActionClick = {},
            onErrorSecondaryActionClick = {},
            onCreate = {},
        )
    }
}
