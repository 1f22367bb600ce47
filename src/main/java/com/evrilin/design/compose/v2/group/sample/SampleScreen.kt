/*
 * Renders a themed, lazily laid out list of sample items and styles each one with a modifier built
 * from its groups. A GroupAdapter holding the insular, logical and trigger delegates turns an
 * item's groups into one Modifier. That Modifier is then passed to the composable that matches the
 * item's view-state type.
 */
package com.evrilin.design.compose.v2.group.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.group.GroupAdapter
import com.evrilin.design.compose.v2.group.ItemWithGroup
import com.evrilin.design.compose.v2.group.insular.InsularGroupDelegate
import com.evrilin.design.compose.v2.group.logical.LogicalGroupDelegate
import com.evrilin.design.compose.v2.group.sample.header.Header
import com.evrilin.design.compose.v2.group.sample.header.HeaderVs
import com.evrilin.design.compose.v2.group.sample.trigger.Trigger
import com.evrilin.design.compose.v2.group.sample.trigger.TriggerGroupDelegate
import com.evrilin.design.compose.v2.group.sample.trigger.TriggerVs

@Composable
fun SampleScreen(
    state: SampleScreenVs
) {
    // remember keeps one adapter across recompositions instead of building new delegates each
    // time.
    val groupAdapter = remember { GroupAdapter(InsularGroupDelegate(), LogicalGroupDelegate(), TriggerGroupDelegate()) }
    EvriLinTheme {
        Box(modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral100)) {
            LazyColumn {
                items(
                    count = state.items.size,
                    contentType = { null },
                ) { index ->
                    val item = state.items[index]
                    // Items that don't implement ItemWithGroup get a plain Modifier with no group
                    // styling.
                    val modifier = (item as? ItemWithGroup)?.let {
                        groupAdapter.groupsToModifier(it.groups)

                    } ?: Modifier
                    // Only HeaderVs and TriggerVs are drawn, and any other item type emits nothing
                    // in its slot.
                    when (item) {
                        is HeaderVs -> Header(modifier, item)
                        is TriggerVs -> Trigger(modifier, item)
                    }
                }
            }
        }
    }
}
