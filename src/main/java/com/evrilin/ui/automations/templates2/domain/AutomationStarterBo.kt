/*
 * Holds a domain-level automation starter filled by the data-layer mapper; labels, triggers and
 * type context are closed sets, so a when over them can cover every case.
 */
package com.evrilin.ui.automations.templates2.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.templates.domain.models.PromoInfoBo

data class AutomationStarterBo(
    val id: Long,
    val title: String,
    val description: String,
    val typeContext: TypeContext,
    val imageUrl: String?,
    val channels: List<ChannelId>,
    val labels: List<Label>?,
    val triggers: List<Trigger>,
    val promoInfo: PromoInfoBo? = null,
) {

    sealed class Label {
        data object New : Label()
        data object Popular : Label()
        data object Pro : Label()
        /**
         * Keeps label text that matched none of the fixed labels.
         */
        data class Custom(val text: String) : Label()
    }

    enum class Trigger {
        PostOrReelComment,
    }

    /**
     * The shown mapper builds only QuickCampaign, never Unknown.
     */
    sealed class TypeContext {
        data object Unknown : TypeContext()
        data class QuickCampaign(val id: Long) : TypeContext()
    }
}
