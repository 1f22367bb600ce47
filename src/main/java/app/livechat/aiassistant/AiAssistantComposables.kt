/*
 * Compose UI for the live chat AI assistant screen. AssistantScreen shows the message as a
 * tappable item at the top and, below it, content chosen from the current AssistantScreenState: a
 * menu of rewrite actions, the AI result with follow-up actions, an error view, or a loading
 * spinner. User choices leave only through the callback parameters. Apart from remembered
 * interaction sources and the scaffold state, the composables keep no state of their own.
 * ActionButton, SectionTitle and MessageText give the menus a shared look built from
 * LocalAppColors.
 */
@file:Suppress("DEPRECATION_ERROR")
package app.livechat.aiassistant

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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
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
import androidx.compose.ui.unit.dp
import ai.rewrite.RewriteAction
import countdown.CountdownController
import app.ui.components.ActionRow
import app.ui.components.ErrorView
import app.ui.components.ProgressIndicator
import app.ui.components.ResultCard
import app.ui.error.ErrorActions
import app.ui.error.ErrorSize
import app.ui.error.toErrorUiModel
import app.ui.lifecycle.LifecycleCallbacks
import app.ui.text.toTextValue
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import com.evrilin.R
import java.util.Locale

/**
 * Sealed base of the screen states; each subclass carries only the data its screen branch needs.
 */
sealed class AssistantScreenState

@Composable
internal fun ResultContent(
    state: ResultState,
    onReplaceMessage: () -> Unit,
    onTryAgainClick: (ResultAction) -> Unit,
) {
    // The tick button on the card calls onReplaceMessage directly, while the three buttons below
    // all report through onTryAgainClick, each passing its own ResultAction, so the caller tells
    // them apart by value.
    val cardModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ResultCard(
        modifier = cardModifier,
        content = { MessageText(text = state.aiMessage) },
        icon = { Icon(painterResource(R.drawable.ic_text), contentDescription = null) },
        action = {
            IconButton(onClick = onReplaceMessage) {
                Icon(painterResource(R.drawable.ic_tick), contentDescription = null)
            }
        },
    )
    SectionTitle(
        Modifier.padding(horizontal = 16.dp),
        stringResource(R.string.livechat_ai_result_actions_title)
    )
    val buttonModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ActionButton(
        buttonModifier,
        R.string.livechat_ai_result_action_replace,
        R.drawable.ic_tick,
        onClick = { onTryAgainClick(ResultAction.REPLACE) }
    )
    ActionButton(
        buttonModifier,
        R.string.livechat_ai_result_action_try_again,
        R.drawable.ic_retry,
        onClick = { onTryAgainClick(ResultAction.TRY_AGAIN) }
    )
    // Discard replaces both default accent colours with the negative pair; the ripple inside
    // ActionButton stays accent-coloured.
    val colors = LocalAppColors.current
    ActionButton(
        buttonModifier,
        R.string.livechat_ai_result_action_discard,
        R.drawable.ic_delete,
        contentColor = colors.negative,
        backgroundColor = colors.negativeBackground,
        onClick = { onTryAgainClick(ResultAction.DISCARD) }
    )
}

@Composable
internal fun ColumnScope.LoadingIndicator() {
    // weight(1f) makes the box take whatever height the column has left under the message, so the
    // 20dp spinner is centred in the free space rather than sitting at the top.
    Box(Modifier.fillMaxWidth().weight(1f)) {
        ProgressIndicator(
            modifier = Modifier.size(20.dp).align(Alignment.Center),
            color = LocalAppColors.current.textTertiary,
        )
    }
}

@Composable
internal fun ColumnScope.ActionsMenu(
    state: ErrorState,
    onAction: (errorAction: Int) -> Unit,
    onSecondaryAction: (errorAction: Int) -> Unit,
) {
    // The throwable becomes an error model at HUG size, and weight(1f) lets the view fill the
    // remaining height; both Int callbacks are passed on unchanged inside ErrorActions.
    ErrorView(
        modifier = Modifier.weight(1f).fillMaxWidth(),
        error = state.cause.toErrorUiModel(ErrorSize.HUG),
        actions = ErrorActions(onAction, onSecondaryAction),
    )
}

@Composable
internal fun RewriteActionsMenu(
    state: ActionsState,
    onAction: (RewriteAction) -> Unit,
) {
    SectionTitle(
        Modifier.padding(horizontal = 16.dp),
        stringResource(R.string.livechat_ai_actions_title)
    )
    val buttonModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ActionButton(
        buttonModifier,
        R.string.livechat_ai_action_improve_writing,
        R.drawable.ic_text,
        onClick = { onAction(RewriteAction.IMPROVE_WRITING) }
    )
    ActionButton(
        buttonModifier,
        R.string.livechat_ai_action_fix_spelling_grammar,
        R.drawable.ic_tick,
        onClick = { onAction(RewriteAction.FIX_SPELLING_GRAMMAR) }
    )
    // Shorter and longer appear only when the state allows them, while improve writing and
    // spelling fixes are always offered.
    if (state.canMakeShorter) {
        ActionButton(
            buttonModifier,
            R.string.livechat_ai_action_make_shorter,
            R.drawable.ic_builder_text,
            onClick = { onAction(RewriteAction.MAKE_SHORTER) }
        )
    }
    if (state.canMakeLonger) {
        ActionButton(
            buttonModifier,
            R.string.livechat_ai_action_make_longer,
            R.drawable.ic_builder_text,
            onClick = { onAction(RewriteAction.MAKE_LONGER) }
        )
    }
}

@Composable
internal fun AssistantScreen(
    state: AssistantUiState,
    onReplaceMessage: () -> Unit,
    onMessageClick: () -> Unit,
    onRewriteAction: (RewriteAction) -> Unit,
    onResultAction: (ResultAction) -> Unit,
    onSnackbarHostReady: (SnackbarHostState) -> Unit,
    onErrorAction: (Int) -> Unit,
    onErrorSecondaryAction: (Int) -> Unit,
    onScreenShown: () -> Unit,
) {
    LifecycleCallbacks(onScreenShown)
    // Remembered, so the LaunchedEffect keyed on it runs once per entry into composition rather
    // than on every recomposition.
    val scaffoldState = rememberScaffoldState()
    AppTheme {
        Scaffold(scaffoldState = scaffoldState) { padding ->
            // Hands the snackbar host to the caller once the scaffold is in place.
            LaunchedEffect(scaffoldState, resultCallbackLambda(onSnackbarHostReady, scaffoldState))
            Column(Modifier.padding(padding)) {
                ClickableTextItem(text = state.message, onClick = onMessageClick)
                // Any state other than the three handled subtypes falls through to the loading
                // indicator.
                when (val screenState = state.screenState) {
                    is ActionsState -> RewriteActionsMenu(screenState, onRewriteAction)
                    is ResultState -> ResultContent(screenState, onReplaceMessage, onResultAction)
                    is ErrorState -> ActionsMenu(screenState, onErrorAction, onErrorSecondaryAction)
                    else -> LoadingIndicator()
                }
            }
        }
    }
}

@Composable
internal fun ActionButton(
    modifier: Modifier,
    @StringRes textRes: Int,
    @DrawableRes iconRes: Int,
    contentColor: Color = LocalAppColors.current.accent,
    backgroundColor: Color = LocalAppColors.current.accentBackground,
    onClick: () -> Unit
) {
    // clip comes before clickable and background, so both the ripple and the fill are cut to the
    // 12dp rounded corners.
    ActionRow(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true, color = LocalAppColors.current.accent),
                onClick = onClick,
            )
            .background(backgroundColor),
        leading = { Icon(painterResource(iconRes), contentDescription = null, tint = contentColor) },
        text = textRes.toTextValue(),
        textColor = contentColor,
    )
}

@Composable
internal fun ClickableTextItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    onClick: () -> Unit = {},
) {
    // Padding comes after clickable, so the whole padded area, 16dp by 12dp around the text,
    // reacts to taps; enabled only switches the text to the tertiary colour and leaves onClick
    // active.
    Text(
        text,
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.surface)
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true, color = LocalAppColors.current.accent),
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textTertiary,
    )
}

@Composable
internal fun MessageText(
    modifier: Modifier = Modifier,
    text: String
) {
    // The text is inset 16dp horizontally here, on top of the 16dp padding that ResultContent
    // gives the card.
    Text(
        text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp, horizontal = 16.dp),
        color = LocalAppColors.current.textPrimary,
        style = MaterialTheme.typography.subtitle2,
    )
}

@Composable
internal fun SectionTitle(
    modifier: Modifier,
    text: String
) {

        // Locale.ROOT keeps the uppercasing independent of the device language; under a Turkish
        // locale, for example, i would become a dotted capital. Callers already pass 16dp
        // horizontal padding, so the title ends up inset 32dp from each edge.
        Text(text.uppercase(Locale.ROOT), modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp, horizontal = 16.dp),
            color = LocalAppColors.current.textSecondary,
            style = MaterialTheme.typography.caption)

}
