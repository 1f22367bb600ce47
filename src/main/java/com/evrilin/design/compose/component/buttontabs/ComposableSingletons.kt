package com.evrilin.design.compose.component.buttontabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
@Preview
private fun ButtonTabsDefaultPreview() = EvriLinTheme {
    ButtonTabs(
        selectedIndex = 0,
        tabVsList = immutableListOf(
            ButtonTabVs("Tab 1"),
            ButtonTabVs("Tab 2"),
            ButtonTabVs("Tab 3", isDimmed = true)
        ),
        onClick = { },
        tabStepByIndex = {
            when (it) {
                // Tabs 0 and 2 get steps 1 and 3. Tab 1 returns null, covering the no-step case
                // next to a dimmed tab.
                0 -> 1
                2 -> 3
                else -> null
            }
        }
    )
}
