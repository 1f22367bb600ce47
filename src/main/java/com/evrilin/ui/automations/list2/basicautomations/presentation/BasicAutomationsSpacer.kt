/*
 * Adds an empty gap as an item in a lazy list.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.BasicAutomationsSpacer() {
    // Spacer has no size of its own, so the 16dp bottom padding gives it its whole height.
    Spacer(Modifier.padding(bottom = 16.dp))
}
