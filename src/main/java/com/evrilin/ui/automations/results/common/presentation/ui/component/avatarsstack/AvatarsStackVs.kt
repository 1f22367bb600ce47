/*
 * Avatar stack view state holds the URLs plus an optional count, where null hides the counter.
 */
package com.evrilin.ui.automations.results.common.presentation.ui.component.avatarsstack

import com.evrilin.design.compose.ImmutableList

data class AvatarsStackVs(
    val avatarUrls: ImmutableList<String>,
    val more: Int? = null
)
