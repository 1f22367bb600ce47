/*
 * Sends an enable or disable request for one widget on a page and reports it as ContentBo states:
 * Loading, then Data or Error. flowOn moves the work onto the API dispatcher.
 */
package com.evrilin.ui.automations.host.base.domain

import com.evrilin.data.api.dto.widget.SwitchWidgetRequestDto
import com.evrilin.data.api.service.rest.automation.WidgetApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SwitchWidgetUC @Inject constructor(
    private val api: WidgetApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(params: Params): Flow<ContentBo<Boolean>> {
        return flow {
            emit(ContentBo.Loading)

            val result = api.switch(params.pageId.asStringId(), SwitchWidgetRequestDto(params.widgetId, params.isEnabled))
                .executeAsResult()
            // On success the requested isEnabled is echoed back, so Data(true) means the switch-on
            // call succeeded, not a value read from the response.
            if (result.isSuccess) {
                emit(ContentBo.Data(params.isEnabled))
            }
            // Failures go through checkAutomationsError before they are wrapped in Error.
            result.exceptionOrNull()?.let { e -> emit(ContentBo.Error(e.checkAutomationsError())) }
        }.flowOn(dispatcher)
    }

    class Params(
        val pageId: Page.Id,
        val widgetId: Long,
        val isEnabled: Boolean,
    )
}
