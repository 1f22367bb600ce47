/*
 * Converts starter DTOs into domain objects. Only the quick campaign variant yields a starter,
 * carrying its type context id, channels, labels and promo info; the unknown variant yields null.
 */
package com.evrilin.ui.automations.templates2.data

import com.evrilin.domain.entity.toChannelId
import com.evrilin.ui.automations.templates.domain.models.toBo
import com.evrilin.ui.automations.templates2.domain.AutomationStarterBo
import com.evrilin.ui.automations.templates2.domain.AutomationStarterBo.Label
import com.evrilin.ui.automations.templates2.domain.AutomationStarterBo.TypeContext

fun AutomationStarterDto.toBo(): AutomationStarterBo? {
    return when (this) {
        is AutomationStarterDto.QuickCampaign -> {
            // Channel entries with no channel id are dropped, missing labels become an empty list,
            // and triggers are always empty for this variant.
            AutomationStarterBo(
                id = this.id,
                title = this.title,
                description = this.description,
                typeContext = TypeContext.QuickCampaign(this.typeContext.id),
                imageUrl = this.imageUrl,
                channels = this.channels.mapNotNull { it.toChannelId() },
                labels = this.labels?.map { it.toLabelBo() } ?: emptyList(),
                triggers = emptyList(),
                promoInfo = this.promoInfo?.toBo(),
            )
        }
        // Unrecognised starters give null, so callers receive no object for them.
        AutomationStarterDto.Unknown -> null
    }
}

private fun String.toLabelBo(): Label {
    // Matching ignores case, so "NEW" gives New, while unmatched text such as "Summer" is kept
    // unchanged inside Custom.
    return when (this.lowercase()) {
        "popular" -> Label.Popular
        "new" -> Label.New
        "pro" -> Label.Pro
        else -> Label.Custom(this)
    }
}
