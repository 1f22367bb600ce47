/*
 * Builds a design-time preview of the basic automations section from fixed sample state and
 * callbacks that do nothing. The sample shows both kinds of BasicAutomation side by side: an Empty
 * WhatsApp slot, a stopped TikTok automation and a live Instagram automation. The optional
 * Instagram entries are both filled in, so their branches render too. BasicAutomations is called
 * directly in the LazyColumn content lambda, which is not composable, so it adds list items
 * instead of drawing itself as a composable.
 */
package com.evrilin.ui.automations.list2.basicautomations.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.base.domain.AutomationBo.Statistics
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationsVs.BasicAutomation.Automation
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationsVs.BasicAutomation.Empty

/**
 * Private with no parameters, so only preview tooling runs it. Every lastUpdate reads
 * System.currentTimeMillis(), so the sample values change each time the preview renders.
 */
@Composable
@PreviewThemes
private fun BasicAutomationsPreview() {
    // The 8dp spacedBy gap goes between every item BasicAutomations adds, and the 16dp vertical
    // padding wraps the whole list.
    LazyColumn(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // instagramLanviNia gets the LanviNia object instead of null, which is the only way to
        // make that entry appear.
        BasicAutomations(
            state = BasicAutomationsVs(
                defaultReplies = immutableListOf(
                    Empty(channel = ChannelId.Whatsapp),
                    Automation(
                        channel = ChannelId.TikTok,
                        namespace = "namespace",
                        lastUpdate = System.currentTimeMillis(),
                        status = AutomationBo.Status.Stopped,
                        stats = Statistics(subscribers = 50, runs = 10)
                    ),
                    Automation(
                        channel = ChannelId.Instagram,
                        namespace = "namespace",
                        lastUpdate = System.currentTimeMillis(),
                        status = AutomationBo.Status.Live,
                        stats = Statistics(subscribers = 50, runs = 10)
                    )
                ),
                instagramLanviNia = BasicAutomationsVs.LanviNia,
                instagramFollowToDm = Automation(
                    channel = ChannelId.Instagram,
                    namespace = "namespace",
                    lastUpdate = System.currentTimeMillis(),
                    status = AutomationBo.Status.Live,
                    stats = Statistics(subscribers = 50, runs = 10)
                )
            ),
            callbacks = object : BasicAutomationCallbacks {
                // Every override is empty. The object only satisfies the interface so the section
                // can render, and taps in the preview have no effect.
                override fun onFollowToDmClick(namespace: String) {}
                override fun onEmptyFollowToDmClick() {}
                override fun onFollowToDmMenuClick(namespace: String) {}
                override fun onInstagramLanviNiaClick() {}
                override fun onBasicAutomationEditClick() {}
                override fun onBasicAutomationMenuDismissed() {}
                override fun onDefaultReplyClick(namespace: String) {}
                override fun onDefaultReplyMenuClick(namespace: String) {}
                override fun onEmptyDefaultReplyClick(channel: ChannelId) {}
            },
        )
    }
}
