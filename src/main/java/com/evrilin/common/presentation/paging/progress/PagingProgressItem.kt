package com.evrilin.common.presentation.paging.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.component.progressitem.ProgressItem

/** The footer of a paged list while its next page loads (the counterpart of PagingActionItem). */
@Composable
fun PagingProgressItem(
    modifier: Modifier = Modifier,
) {
    ProgressItem(modifier = modifier.fillMaxWidth())
}
