/*
 * Turns one widget on or off for a page through the AutomationDao behind the config model,
 * emitting NoContent first, then either the requested state or an unwrapped error.
 */
package app.automation.flow

import app.api.AutomationDao
import app.livechat.settings.ConfigModel
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.ui.util2.UiUtils
import app.util6.AppHelpers
import com.evrilin.data.api.dto.widget.SwitchWidgetRequestDto
import kotlinx.coroutines.flow.FlowCollector

class ToggleFlowLambda(
    private val model: ConfigModel,
    private val request: SwitchWidgetParams
) {
    suspend operator fun invoke(emitter: FlowCollector<Any>) {
        emitter.emit(NoContent)
        val api = model.service as AutomationDao
        val isActive = request.isActive
        val result = AppHelpers.executeCall(
            api.switchWidget(
                request.pageId.asStringId(),
                SwitchWidgetRequestDto(
                    request.widgetId,
                    isActive
                )
            )
        )
        // The event echoes the requested isActive, not a value read back from the response.
        if (result.isSuccess) emitter.emit(AcceptInviteEvent(isActive))
        result.exceptionOrNull()?.let {
            // Errors pass through unwrapChannelError before being emitted.
            emitter.emit(Error(UiUtils.unwrapChannelError(it)))
        }
    }
}
