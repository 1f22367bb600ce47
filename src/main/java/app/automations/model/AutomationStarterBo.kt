/*
 * Immutable value describing one automation starter: its destination, display text and light and
 * dark images, channels, optional promo, involved triggers, labels and the plan types it is
 * available on.
 */
package app.automations.model

import app.common.util.AppHelpers
import com.evrilin.ui.automations.templates.domain.models.PromoInfoBo

data class AutomationStarterBo(
    val id: Long,
    val destination: AppHelpers,
    val title: String,
    val description: String,
    val channels: ArrayList<Channel>,
    val imageUrl: String?,
    val imageUrlDark: String?,
    val promoInfo: PromoInfoBo?,
    val triggersInvolved: List<TriggerInvolved>,
    val labels: List<Label>,
    val availableOn: List<PlanType>
)
