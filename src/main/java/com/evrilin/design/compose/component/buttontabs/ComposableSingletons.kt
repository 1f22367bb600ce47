package com.evrilin.design.compose.component.buttontabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
@Preview
private fun ButtonTabsDefaultPreview() = EvriLinTheme {
    ButtonTabs(
        selectedTabIndex = 0,
        items = immutableListOf(
            ButtonTabVs("Tab 1"),
            ButtonTabVs("Tab 2"),
            ButtonTabVs("Tab 3", isDimmed = true)
        ),
        onTabSelected = { },
        counters = {
            when (it) {
                // Tabs 0 and 2 get counters 1 and 3. Tab 1 returns 0, which shows no counter,
                // covering the no-counter case next to a dimmed tab.
                0 -> 1
                2 -> 3
                else -> 0
            }
        }
    )
}
