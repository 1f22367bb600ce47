/*
 * Adds the automation list rows to a lazy list in a fixed order: an optional title, one row per
 * folder, one card per automation, then a paging footer chosen from newPageState. Folders and
 * automations are keyed by id so that animateItem can track their moves. Compose rejects duplicate
 * keys, so ids must be unique across both groups.
 */
package com.evrilin.ui.automations.list2.base.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.presentation.paging.action.PagingActionItem
import com.evrilin.common.presentation.paging.progress.PagingProgressItem
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationCard
import com.evrilin.ui.automations.list2.folder.presentation.AutomationFolder

internal fun LazyListScope.MyAutomations(
    state: AutomationListVs.Automations,
    showTitle: Boolean,
    callbacks: AutomationListCallbacks,
) {
    // The title is its own unkeyed item, placed above every folder and card.
    if (showTitle) {
        item {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.automation_my_automation_label)
            )
        }
    }
    items(
        key = { it.id },
        items = state.folders
    ) {
        AutomationFolder(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .animateItem(),
            state = it,
            callbacks = callbacks
        )
    }
    items(
        key = { it.id },
        items = state.automations
    ) {
        AutomationCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .animateItem(),
            state = it,
            callbacks = callbacks
        )
    }
    // Loading shows a progress row, and Error shows a retry button that calls onLoadNextPage; Data
    // or null adds no footer.
    when (state.newPageState) {
        ContentBo.Loading -> {
            item {
                PagingProgressItem(
                    modifier = Modifier.animateItem()
                )
            }
        }
        is ContentBo.Error -> {
            item {
                PagingActionItem(
                    modifier = Modifier.animateItem(),
                    text = stringResource(R.string.btn_retry),
                    onClick = callbacks::onLoadNextPage
                )
            }
        }
        is ContentBo.Data, null -> {

        }
    }
}
