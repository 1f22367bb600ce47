/*
 * Loads a chart for one page and chart type, and exposes it as a list of item view states through
 * LiveData. setParams stores the page id and chart type, then fires a load trigger on
 * loadChartIntent. The init pipeline reacts to each trigger by collecting the use case's stream,
 * mapping every content state to items and posting it to _content. The empty-view retry buttons
 * fire the same trigger. setParams must come before any trigger, because the lateinit fields are
 * read when a load starts.
 */
package com.evrilin.ui.dashboard.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.chart.toVs
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.common.presentation.title.TitleVs
import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.mapToVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toTextValueChars
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.startWith
import com.evrilin.ui.dashboard.domain.ChartBo
import com.evrilin.ui.dashboard.domain.LoadChartUC
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class ChartViewModel @Inject constructor(
    private val loadChartUC: LoadChartUC,
) : BaseViewModel() {

    private lateinit var pageId: Page.Id
    private lateinit var chartType: String

    private val _content = MutableLiveData<ContentVs<List<ItemVs>>>()
    val content: LiveData<ContentVs<List<ItemVs>>> = _content

    /**
     * Emissions carry no data; each Unit only means "load again with the stored params".
     */
    private val loadChartIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow()

    init {
        loadChartIntent
            .transformLatest {
                emitAll(
                    loadChartUC(pageId, chartType)
                )
            }
            .map { content ->
                content.mapToVs { it.toItemsVs() }
            }
            .onEach { _content.value = it }
            .launchIn(viewModelScope)
    }

    fun setParams(pageId: Page.Id, chartType: String) {
        this.pageId = pageId
        this.chartType = chartType
        loadChartIntent.tryEmit(Unit)
    }

    fun onEmptyViewButtonClick(reason: EmptyVsReason) {
        // Only these two reasons reload, reusing the last params; any other reason does nothing.
        when (reason) {
            is EmptyVsReason.NoConnection -> loadChartIntent.tryEmit(Unit)
            is EmptyVsReason.Oops -> loadChartIntent.tryEmit(Unit)
            else -> {}
        }
    }

    fun onEmptyViewSmallButtonClick(reason: EmptyVsReason) {
        when (reason) {
            // For Oops, the small button opens the support link in a custom tab instead of
            // retrying.
            EmptyVsReason.Oops -> dispatchNavigation(
                GlobalNavigationAction.CustomTab(
                    R.string.href_evrilin_support.toTextValueResource()
                )
            )
            else -> {}
        }
    }

    /**
     * The optional title goes first through startWith, and filterNotNull drops it when it is null.
     * For example, a null title with two items gives two entries, and a title of "Sales" with two
     * items gives three.
     */
    private fun ChartBo.toItemsVs(): List<ItemVs> {
        val title = title
            ?.let {
                TitleVs(
                    title = it.toTextValueChars(
                        TextStyle(
                            appearance = com.google.android.material.R.style.TextAppearance_MaterialComponents_Headline5,
                            font = com.evrilin.design.R.font.gravity_normal,
                            color = com.evrilin.design.R.color.neutral_500.toColorValueResource(),
                        )
                    )
                )
            }
        return items
            .map { dto -> dto.toVs() }
            .startWith(title)
            .filterNotNull()
    }
}
