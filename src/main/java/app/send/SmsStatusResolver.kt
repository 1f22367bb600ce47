/*
 * Chooses the SMS screen event from page settings, opt-in status and pricing. The checks run in
 * order, so a disabled SMS ability wins over a switched-off channel, which in turn wins over
 * opt-in state.
 */
package app.send

import app.flow.ops.PriceBase
import app.flow.ops.PriceChange
import app.flow.ops.PriceData
import app.util3.AutomationStepRunner
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import com.evrilin.domain.entity.SmsOptInStatus

fun resolveSmsStatus(smsOptInStatus: SmsOptInStatus, page: Page, priceBase: PriceBase?): AutomationStepRunner {
    return when {
        !PageHelper.isAbilityEnabled(page.abilities.smsChannel) -> ScreenEvent.Dismiss
        !page.channels.sms.turnedOn -> ScreenEvent.Retry
        smsOptInStatus == SmsOptInStatus.NoOptIn -> ScreenEvent.Start
        // With opt-in Ok, dedicated pricing or PriceData gives Refresh, and any other non-null
        // price gives Stop.
        smsOptInStatus == SmsOptInStatus.Ok && priceBase != null -> {
            when (priceBase) {
                PriceChange.dedicated, is PriceData -> ScreenEvent.Refresh
                else -> ScreenEvent.Stop
            }
        }
        smsOptInStatus == SmsOptInStatus.Ok -> ScreenEvent.Stop
        else -> IdleState
    }
}
