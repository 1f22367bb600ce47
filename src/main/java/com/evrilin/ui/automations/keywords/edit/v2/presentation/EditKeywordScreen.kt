/*
 * Draws the keyword-editing screen in Compose: a top bar with a back action and one action button,
 * a tappable condition row, and a keyword editor. EditKeywordScreen wraps the content in lifecycle
 * callbacks, the theme and ContentWrapper, which hands the inner EditKeywordScreenVs to
 * EditKeywordContent. That function only reads state and forwards every user event to the caller's
 * lambdas, keeping no state of its own beyond the scroll position. Adding or deleting a keyword
 * only passes a String up, so the list changes only when the caller supplies a new vs.keywords.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.android.ex.LifecycleEffects
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.component.ActionTextButton
import com.evrilin.design.compose.component.ContentWrapper
import com.evrilin.design.compose.component.TopAppBar
import com.evrilin.design.compose.component.TransparentScaffold
import com.evrilin.design.compose.component.listitem.ListItem
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.item.list.ListItemVs
import com.evrilin.ui.automations.base.presentation.KeywordEditor

/**
 * Each callback is passed through unchanged, so the caller owns every state change and redraws the
 * screen by supplying a new vs.
 */
@Composable
fun EditKeywordScreen(vs: ContentVs2<EditKeywordScreenVs>,
                      onConditionClick: () -> Unit,
                      onKeywordAddIconClick: (String) -> Unit,
                      onKeywordCloseIconClick: (String) -> Unit,
                      onActionClick: () -> Unit,
                      onNavigationIconClick: () -> Unit,
                      onCreate: () -> Unit,
                      onDestroy: () -> Unit,
) {
    // Runs onCreate and onDestroy from the composition's lifecycle, outside the theme and wrapper,
    // so they are wired up regardless of what vs holds.
    LifecycleEffects(
            onCreate = onCreate,
            onDestroy = onDestroy
    )
    EvriLinTheme {
        // The lambda receives the EditKeywordScreenVs carried by vs, and EditKeywordContent draws
        // only from that value.
        ContentWrapper(vs = vs) {
            EditKeywordContent(
                    vs = it,
                    onNavigationIconClick = onNavigationIconClick,
                    onConditionClick = onConditionClick,
                    onActionClick = onActionClick,
                    onKeywordAddIconClick = onKeywordAddIconClick,
                    onKeywordCloseIconClick = onKeywordCloseIconClick
            )
        }
    }
}

@Composable
private fun EditKeywordContent(
        vs: EditKeywordScreenVs,
        onNavigationIconClick: () -> Unit,
        onConditionClick: () -> Unit,
        onActionClick: () -> Unit,
        onKeywordAddIconClick: (String) -> Unit,
        onKeywordCloseIconClick: (String) -> Unit
) {
    // The context is read here because the action title and the error are resolved through
    // getString(context) rather than held as plain strings.
    val context = LocalContext.current
    // The top-bar button mirrors vs.action: enabled sets whether it can be tapped, progress sets
    // its loading look, and taps go to onActionClick.
    TransparentScaffold(
            topBar = {
                TopAppBar(
                        title = stringResource(id = R.string.edit_keyword_title),
                        onNavigationIconClick = onNavigationIconClick,
                        actions = {
                            ActionTextButton(
                                    text = vs.action.title.getString(context),
                                    isEnabled = vs.action.enabled,
                                    isLoading = vs.action.progress,
                                    onClick = onActionClick)
                        }
                )
            },
            content = {
                val scrollState = rememberScrollState()
                Column(
                        modifier = Modifier
                                .verticalScroll(scrollState)
                                .padding(top = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                ) {
                    // Only the condition row gets this extra 16dp horizontal and 8dp vertical
                    // padding, while the keyword editor below sits outside this inner column.
                    Column(
                            modifier = Modifier.padding(
                                    horizontal = 16.dp, vertical = 8.dp
                            )
                    ) {
                        Condition(vs.condition, onClick = onConditionClick)
                    }

                    // A null vs.error passes null as the error text. No subtitle is shown, and the
                    // add and delete callbacks receive the keyword text as a String.
                    KeywordEditor(
                            error = vs.error?.getString(context),
                            subtitle = null,
                            helper = stringResource(id = R.string.edit_keyword_text_hint),
                            label = stringResource(
                                    id = R.string.edit_keyword_text_helper_count_limitation
                            ),
                            keywords = vs.keywords,
                            onKeywordAdd = onKeywordAddIconClick,
                            onKeywordDelete = onKeywordCloseIconClick
                    )
                }
            }
    )
}

/**
 * The condition row is a plain ListItem, so its look comes entirely from the given ListItemVs.
 */
@Composable
private fun Condition(vs: ListItemVs, onClick: () -> Unit) {
    ListItem(
            vs = vs,
            onClick = onClick
    )
}


@Preview(showBackground = true)
@Composable
private fun EditKeywordScreenPreview() {
    EvriLinTheme {
    }
}
