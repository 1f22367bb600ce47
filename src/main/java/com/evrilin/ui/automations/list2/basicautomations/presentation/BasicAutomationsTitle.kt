/*
 * Draws the basic automations group header as a lazy list item, with a fixed string resource as
 * its title.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.groupheader.GroupHeader

@Composable
internal fun LazyItemScope.BasicAutomationsTitle() {
    // animateItem comes from LazyItemScope, so the header animates when its position changes and
    // can only be called inside a lazy list item.
    GroupHeader(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).animateItem(),
        title = stringResource(R.string.automation_list_basic_automations_title)
    )
}
