/*
 * Loads the sequences of one page, filters them by a search query and publishes them as list
 * items, together with one-shot events and navigation actions. `init` must be called first. It
 * stores the cause and the result key, then sends the page id into a conflated channel. The flow
 * on that channel waits 300 ms, clears the query, runs the use case and keeps the result. Search
 * queries pass through a second channel. Both flows store their latest value in state flows, so
 * `showSequences` can rebuild the list from whichever input changed. A tapped sequence goes back
 * to the previous screen under the result key.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.profile.sequences.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toSymbolsCountParam
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.emptyview.NO_RESULTS_EMPTY_VS
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.ItemVs
import com.evrilin.common.presentation.vs.map
import com.evrilin.common.presentation.vs.toImageValue
import com.evrilin.common.presentation.vs.toTextValueResource
import com.evrilin.common.presentation.vs.toVs
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.domain.usecase.LoadPageSequencesUC
import com.evrilin.ex.repeatLast
import com.evrilin.ex.safeOffer
import com.evrilin.ui.education.presentation.GlobalNavigationAction
import com.evrilin.ui.education.presentation.NavigationAction
import com.evrilin.util.Event
import com.evrilin.util.asEvent
import com.mobile.analytics.Analytics
import com.mobile.analytics.event.Automation
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class SelectUserSequenceViewModel @Inject constructor(
        private val loadPageSequencesUC: LoadPageSequencesUC,
        private val analytics: Analytics,
) : ViewModel() {

    /**
     * Reading either of these before `init` throws, since they are `lateinit`: `toItemsVs` reads
     * `cause` and `onSequenceClick` reads `resultKey`.
     */
    private lateinit var cause: SelectSequenceCause
    private lateinit var resultKey: String

    /**
     * Conflated channels keep only the newest value. `onQueryChanged` reads this one's current
     * page id for analytics, and the empty-view retry calls `repeatLast` on it.
     */
    private val loadSequencesIntent = ConflatedBroadcastChannel<Page.Id>()
    private val searchQueryIntent = ConflatedBroadcastChannel<String>()

    /**
     * Starts as `Loading`, so a query typed before the first result arrives still renders a
     * loading state.
     */
    private val sequencesResult = MutableStateFlow<ContentBo<List<SequenceSpec>>>(ContentBo.Loading)
    private val searchQuery = MutableStateFlow("")

    private val _items = MutableLiveData<ContentVs<List<ItemVs>>>()
    val items: LiveData<ContentVs<List<ItemVs>>> = _items

    private val _events = MutableLiveData<Event<SelectSequenceEvent>>()
    val events: LiveData<Event<SelectSequenceEvent>> = _events

    private val _navigation = MutableLiveData<Event<NavigationAction>>()
    val navigation: LiveData<Event<NavigationAction>> = _navigation

    init {
        // Because of the debounce, several `init` calls within 300 ms load only the last page id.
        // `flatMapConcat` runs the loads one after another, so a new page id waits until the
        // previous use-case flow completes.
        loadSequencesIntent.asFlow()
                .debounce(300L)
                .onEach { _events.value = SelectSequenceEvent.ClearQuery.asEvent() }
                .flatMapConcat(loadPageSequencesUC::invoke)
                .map { it.toContentBo() }
                .onEach {
                    // Stored before rendering so that later query changes filter this result
                    // rather than a stale one.
                    sequencesResult.value = it
                    showSequences(it)
                }
                .launchIn(viewModelScope)

        searchQueryIntent.asFlow()
                .onEach {
                    // Kept so that a reload can reapply the current query.
                    searchQuery.value = it
                    showSequences(query = it)
                }
                .launchIn(viewModelScope)
    }

    fun init(pageId: Page.Id, cause: SelectSequenceCause, resultKey: String) {
        this.resultKey = resultKey
        this.cause = cause
        loadSequencesIntent safeOffer pageId
    }

    fun onQueryChanged(query: String) {
        if (query.isNotEmpty()) {
            // Only non-empty queries are tracked. Reading `value` before any page id has been sent
            // throws an `IllegalStateException`, so this depends on `init` having run.
            analytics.trackEvent(Automation.SearchSequenceEvent(
                    loadSequencesIntent.value.toAccountIdParam(),
                    0.toSubIdParam(),
                    query.toSymbolsCountParam()
            ))
        }

        searchQueryIntent safeOffer query
    }

    fun onSequenceClick(sequence: SequenceSpec) {
        _navigation.value = GlobalNavigationAction.BackWithResult(resultKey, sequence).asEvent()
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Only `NoConnection` and `Undefined` trigger a new load of the page; every other
            // reason leaves the screen as it is.
            EmptyVsReason.NoConnection, EmptyVsReason.Undefined -> loadSequencesIntent.repeatLast()
            EmptyVsReason.NothingFound -> {
                //do nothing
            }
            EmptyVsReason.Unsupported -> {
                //do nothing
            }
            else -> {}
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // Only the `Undefined` reason opens the support link in a custom tab.
            EmptyVsReason.Undefined -> _navigation.value = GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()).asEvent()
            else -> {
            }
        }
    }

    /**
     * The defaults let each flow pass just the input that changed while the other comes from the
     * stored state.
     */
    private fun showSequences(
            sequences: ContentBo<List<SequenceSpec>> = sequencesResult.value,
            query: String = searchQuery.value
    ) {
        // Example: data `["Welcome", "Promo"]` with the query "pro" filters to `["Promo"]` and
        // becomes `Data`. With the query "zzz" the list filters to empty and becomes
        // `Error(NO_RESULTS_EMPTY_VS)`, the nothing-found view.
        _items.value = sequences
                .map { it.filterItems(query) }
                .toVs {
                    if (it.isNotEmpty()) ContentVs.Data(it.toItemsVs()) else ContentVs.Error(NO_RESULTS_EMPTY_VS)
                }
    }

    /**
     * Case-insensitive substring match on the name. An empty query returns the same list
     * untouched.
     */
    private fun List<SequenceSpec>.filterItems(query: String): List<SequenceSpec> = if (query.isNotEmpty()) {
        filter { it.name.contains(query, ignoreCase = true) }
    } else this

    private fun List<SequenceSpec>.toItemsVs(): List<ItemVs> {
        // One icon is chosen for the whole list from `cause`, so every row shares it.
        val icon = when (cause) {
            SelectSequenceCause.ADD -> R.drawable.ic_sequence.toImageValue(R.color.neutral_400)
            SelectSequenceCause.REMOVE -> R.drawable.ic_sequence_remove.toImageValue(R.color.branded_red_300)
        }

        return map { it.toVs(icon) }
    }

}
