package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.runtime.Immutable

/** One conversations pager tab: its title and, when known, the number of conversations it holds (shown when above 0). */
@Immutable
data class TabVs(
    val text: String,
    val conversationCount: Int? = null,
)
