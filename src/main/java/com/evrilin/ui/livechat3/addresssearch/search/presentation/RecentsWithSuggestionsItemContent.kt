package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat3.addresssearch.base.domain.LocationSuggestionBo

// Content of a single suggestion row in the recents-with-suggestions list.
internal fun recentsWithSuggestionsItemContent(
    suggestions: ImmutableList<LocationSuggestionBo>,
    onSuggestionClick: (LocationSuggestionBo) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val suggestion = suggestions[index]

    LocationSuggestionItem(
        Modifier.clip(RoundedCornerShape(12.dp)),
        suggestion,
        remember(onSuggestionClick, suggestion) { { onSuggestionClick(suggestion) } }
    )
}
