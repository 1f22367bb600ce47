/*
 * Turns one repository chart request into a flow of states: loading first, then data on success or
 * an error.
 */
package com.evrilin.ui.dashboard.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.dashboard.data.DashboardRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadChartUC @Inject constructor(
    private val repository: DashboardRepository,
) {

    operator fun invoke(pageId: Page.Id, type: String): Flow<ContentBo<ChartBo>> = flow {
        emit(ContentBo.Loading)
        val result = repository.getChart(pageId, type)
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        // A failed result emits an error state after loading, ending the flow.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
}
