/*
 * Compose UI for the snippet picker: SnippetContent wraps everything in AppTheme and picks one
 * view by the runtime type of the AutomationListResult. DefaultItemHolder shows a centered
 * progress indicator, Data shows a vertically padded lazy list of SnippetItemRow entries, and
 * Error shows an EmptyState whose button calls onEmptyActionClick. Row clicks travel up through
 * SnippetList as the row's SnippetBo.
 */
package app.coroutines2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.emptystate2.EmptyState
import app.listitem.ListItem
import app.ui.progress.Progress
import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import app.ui.result.Error
import app.ui.theme2.AppTheme
import app.ui.theme2.LocalAppColors
import com.evrilin.domain.entity.SnippetBo

@Composable
fun SnippetList(
    modifier: Modifier,
    snippets: List<SnippetItem>,
    onSnippetAction: (SnippetBo, Any?) -> Unit,
    onCreateSnippetClick: () -> Unit,
    onSnippetClick: (SnippetBo) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 8.dp)
    ) {
        // Each row's lambdas capture their own item, so a click reports item.snippet to
        // onSnippetClick, and an action click passes that SnippetBo together with the value
        // ListItem supplies.
        items(snippets) { item ->
            SnippetItemRow(
                item = item,
                onClick = { onSnippetClick(item.snippet) },
                onActionClick = { onSnippetAction(item.snippet, it) }
            )
        }
    }
}

@Composable
fun SnippetsLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Progress(color = LocalAppColors.current.primary)
    }
}

@Composable
fun SnippetContent(
    state: AutomationListResult,
    onAction: (Any?) -> Unit,
    onEvent: (Any?) -> Unit,
    onSnippetAction: (SnippetBo, Any?) -> Unit,
    onCreateSnippetClick: () -> Unit,
    onSnippetClick: (SnippetBo) -> Unit,
    onEmptyActionClick: () -> Unit
) {
    AppTheme {
        // Any other AutomationListResult type falls through every branch and draws nothing inside
        // the theme.
        if (state is DefaultItemHolder) {
            SnippetsLoading()
        } else if (state is Data) {
            SnippetList(
                Modifier.fillMaxSize(),
                state.items,
                onSnippetAction,
                onCreateSnippetClick,
                onSnippetClick
            )
        } else if (state is Error) {
            // Both the blocked state and the no-snippets state from SnippetsStateMapper arrive
            // here as Error, so one callback serves both buttons.
            EmptyState(vs = state.emptyVs, onButtonClick = onEmptyActionClick)
        }
    }
}

@Composable
fun SnippetItemRow(
    item: SnippetItem,
    onClick: () -> Unit,
    onActionClick: (Any?) -> Unit
) {
    // Role.Button exposes the whole row to accessibility services as a button.
    ListItem(
        role = Role.Button,
        vs = item.listItem,
        onClick = onClick,
        onActionClick = onActionClick
    )
}
