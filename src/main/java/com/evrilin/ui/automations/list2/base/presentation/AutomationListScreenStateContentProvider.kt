/*
 * Supplies three content states for Compose previews of the automation list. The first is an error
 * wrapping an IOException. The second is data whose BasicAutomationsVs is built from a list with
 * one empty Instagram entry, LanviNia and another empty Instagram entry. The third is data from
 * Automations defaults, which leaves every section empty or null.
 */
package com.evrilin.ui.automations.list2.base.presentation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationsVs
import java.io.IOException

class AutomationListScreenStateContentProvider : PreviewParameterProvider<ContentBo<AutomationListVs.Automations>> {
    override val values: Sequence<ContentBo<AutomationListVs.Automations>> = sequenceOf(
        ContentBo.Error(IOException()),
        ContentBo.Data(
            AutomationListVs.Automations(
                basicAutomations = BasicAutomationsVs(
                    immutableListOf(
                        BasicAutomationsVs.BasicAutomation.Empty(ChannelId.Instagram)
                    ),
                    BasicAutomationsVs.LanviNia,
                    BasicAutomationsVs.BasicAutomation.Empty(ChannelId.Instagram),
                ),
            )
        ),
        ContentBo.Data(
            AutomationListVs.Automations()
        )
    )
}
