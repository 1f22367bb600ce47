/*
 * Switches a single flow trigger on for a page and returns a Result holding that trigger. The
 * trigger's subtype picks the endpoint: default replies, widgets or keywords, each requested with
 * the active flag set to true; no branch here turns anything off.
 */
package app.automation.flow

import app.util6.AppHelpers
import com.google.android.gms.internal.measurement.x3_2
import com.evrilin.data.api.dto.defaultreply.DefaultReplySwitchDto
import com.evrilin.data.api.dto.keyword.SwitchKeywordRequestDto
import com.evrilin.data.api.dto.widget.SwitchWidgetRequestDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.util.Result

class TriggerSwitchLambda(
    private val trigger: FlowTrigger,
    private val service: Automation2Service,
    private val pageId: Page.Id,
) {
    /**
     * Suspends for one network call; TriggersSwitchLambda runs one of these per trigger in
     * parallel.
     */
    suspend operator fun invoke(): Result<FlowTrigger> {
        // DefaultReply sends no trigger id, only the Instagram source, so it switches the page's
        // Instagram default reply; StoryReply and FeedComment both go through switchWidget with
        // trigger.id, while Keyword uses trigger.ruleId rather than an id.
        val result = when (trigger) {
            is FlowTrigger.DefaultReply -> AppHelpers.executeCall(
                service.defaultReplyApi.setDefaultReplyActive(
                    pageId = pageId.asStringId(),
                    request = DefaultReplySwitchDto(
                        source = ChannelId.Instagram.name,
                        active = true
                    )
                )
            )

            is FlowTrigger.StoryReply -> AppHelpers.executeCall(
                service.widgetApi.switchWidget(
                    pageId.asStringId(),
                    SwitchWidgetRequestDto(trigger.id, true),
                )
            )

            is FlowTrigger.FeedComment -> AppHelpers.executeCall(
                service.widgetApi.switchWidget(
                    pageId.asStringId(),
                    SwitchWidgetRequestDto(trigger.id, true)
                )
            )

            is FlowTrigger.Keyword -> AppHelpers.executeCall(
                service.keywordApi.activateKeyword(
                    pageId.asStringId(), SwitchKeywordRequestDto(
                        id = trigger.ruleId,
                        isActive = true
                    )
                )
            )

            is FlowTrigger.ConversationStarter -> {
                x3_2.A()
                throw NullPointerException()
            }
        }
        // On success the switched trigger is returned, otherwise the failure is passed on
        return if (result.isSuccess) Result<FlowTrigger>(trigger) else Result<FlowTrigger>(result.value)
    }
}
