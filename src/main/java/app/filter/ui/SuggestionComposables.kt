/*
 * Renders the text-style part of a filter value editor: an input field followed by a suggestion
 * area. ValueTextField reads the Text state and hands its suggestion result to SuggestionContent.
 * SuggestionContent shows placeholder bars while loading, a retry button on error, or a lazy list
 * of tappable suggestions on success. Every user action goes back out as a callback: text changes,
 * the chosen suggestion's value, or a retry request.
 */
package app.filter.ui

import android.support.v4.media.session.c_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.filter.condition.FilterValueField
import app.filter2.FilterConditionValueBo
import app.profile.ui.VariantContent
import app.ui.result.AutomationListResult
import app.util.TrackedArrayList
import kotlin.random.Random

@Composable
internal fun SuggestionItem(
    suggestion: Suggestion,
    onClick: () -> Unit
) {
    // Computed from the suggestion's value on each recomposition and passed into the text slot
    // below.
    val text = suggestion.value.toDisplayText().createTextSpan()
    c_2.b(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        null,
        suggestion.count?.let { res ->
            @Composable { VariantContent(res) }
        },
        { Text(text = text) }
    )
}

/**
 * Draws one placeholder bar. remember keyed on index keeps its random width fixed across
 * recompositions. nextInt excludes its upper bound, so a draw of 79 gives the widest bar, 179 dp.
 */
@Composable
private fun LoadingDot(index: Int, modifier: Modifier = Modifier) {
    // Each placeholder bar gets its own random width between 100 and 180 dp
    val width by remember(index) { mutableStateOf(Dp(100f + Random.nextInt(0, 80))) }
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(20.dp)
            .width(width)
            .loadingPlaceholder(index)
    )
}

/**
 * The PaddingValues argument, despite its name, becomes the list's content padding. Tapping a row
 * reports only the suggestion's value, not its count or selection flag.
 */
@Composable
private fun SuggestionList(
    suggestions: TrackedArrayList<Suggestion>,
    modifier: PaddingValues,
    onSelected: (FilterConditionValueBo) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = modifier,
    ) {
        items(suggestions) { suggestion ->
            SuggestionItem(suggestion) { onSelected(suggestion.value) }
        }
    }
}

@Composable
internal fun SuggestionContent(
    state: AutomationListResult,
    modifier: PaddingValues,
    onSelected: (FilterConditionValueBo) -> Unit,
    onRetry: () -> Unit
) {
    // contentKey is the result's class, so the fade plays only when switching between Loading,
    // Error and Success. A new Success with different data updates in place without a cross-fade.
    AnimatedContent(
        targetState = state,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "suggestions-content",
        contentKey = { it::class },
    ) { result ->
        when (result) {
            is AutomationListResult.Loading -> LoadingPlaceholder()
            is AutomationListResult.Error -> TextButton(onClick = onRetry) { Text(text = "Retry") }
            is AutomationListResult.Success -> SuggestionList(result.data, modifier, onSelected)
        }
    }
}

@Composable
internal fun LoadingPlaceholder() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Always eight bars, indices 0 to 7, each keeping its own remembered width.
        for (i in 0 until 8)
            LoadingDot(i)
    }
}

/**
 * The Text state supplies the current input, the field type and the suggestion result. Text edits,
 * suggestion taps and retries are all routed to the same FilterInput, and the padding is forwarded
 * to the suggestion list.
 */
@Composable
internal fun ValueTextField(
    style: Modifier,
    modifier: Text,
    events: FilterInput,
    columnScope: PaddingValues,
) {
    Column(modifier = style) {
        FilterValueField(
            value = modifier.inputText,
            onValueChange = events::onInputTextChange,
            valueType = modifier.type,
        )
        SuggestionContent(
            state = modifier.suggestions,
            modifier = columnScope,
            onSelected = events::onSuggestionClick,
            onRetry = events::onValueRetryClick
        )
    }
}
