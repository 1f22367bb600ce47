/*
 * Renders a design-time preview of RecentAutomationsItem from hand-built state and a callbacks
 * object whose handlers do nothing. The three sample automations differ in channel count, status,
 * delivered count (a number or null), post (image, carousel or none) and creation time. This lets
 * one preview exercise several field combinations of AutomationObraVio. Nothing outside this
 * object calls the preview, because the function is private and exists only for Compose tooling.
 */
package com.evrilin.ui.home.presentation.item.recentautomations

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.evrilin.design.compose.immutableListOf
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.list2.automation.presentation.card.AutomationObraVio
import com.evrilin.ui.automations.list2.base.domain.AutomationBo.Post
import com.evrilin.ui.automations.list2.base.domain.AutomationBo.Statistics
import com.evrilin.ui.automations.list2.base.domain.AutomationBo.Status

/**
 * The object only scopes the preview function, so its name does not collide with previews in other
 * files of the package.
 */
object RecentAutomationsItemComposables {

    /**
     * showBackground = true draws a plain backdrop behind the item, so its content stays visible
     * in the preview pane.
     */
    @Preview(showBackground = true)
    @Composable
    private fun Preview() {
        // The createdAt values are taken relative to the current clock at render time, so the
        // sample ages stay fixed offsets from "now". The third automation's offset is ten times
        // the second's. Ids are distinct strings while all three share one namespace.
        RecentAutomationsItem(
            state = RecentAutomationsItemVs(
                automations = immutableListOf(
                    AutomationObraVio(
                        id = "1",
                        namespace = "namespace",
                        name = "Automation name",
                        channels = immutableListOf(
                            ChannelId.Facebook,
                            ChannelId.Instagram,
                            ChannelId.Whatsapp,
                        ),
                        createdAt = System.currentTimeMillis(),
                        status = Status.Live,
                        statistics = Statistics(
                            sent = 98,
                            delivered = 10,
                        ),
                        post = Post(
                            previewUrl = "https://via.placeholder.com/150",
                            type = Post.MediaType.Image,
                        ),
                    ),
                    AutomationObraVio(
                        id = "2",
                        namespace = "namespace",
                        name = "Automation name 2",
                        channels = immutableListOf(ChannelId.Telegram),
                        createdAt = System.currentTimeMillis() - 654356400,
                        status = Status.Stopped,
                        statistics = Statistics(
                            sent = 98,
                            delivered = null,
                        ),
                        post = null,
                    ),
                    AutomationObraVio(
                        id = "3",
                        namespace = "namespace",
                        name = "Automation name 3",
                        channels = immutableListOf(ChannelId.Telegram),
                        createdAt = System.currentTimeMillis() - 6543564000,
                        status = Status.Stopped,
                        statistics = Statistics(
                            sent = 1,
                            delivered = null,
                        ),
                        post = Post(
                            previewUrl = "https://via.placeholder.com/150",
                            type = Post.MediaType.Carousel,
                        ),
                    ),
                ),
            ),
            callbacks = object : RecentAutomationsCallbacks {
                // Each handler returns Unit, so taps in the preview have no effect. The anonymous
                // object must still override every abstract member that RecentAutomationsCallbacks
                // inherits from its three parent interfaces, or it will not compile.
                override fun onRecentAutomationsViewAllClick() = Unit
                override fun onAutomationClick(namespace: String, type: BuilderType) = Unit
                override fun onAutomationMenuClick(namespace: String) = Unit
                override fun onAutomationMenuDismissed() = Unit
                override fun onAutomationDuplicateClick() = Unit
                // Only the edit handler carries a BuilderType. Duplicate, rename and delete take
                // no arguments.
                override fun onAutomationEditClick(builderType: BuilderType) = Unit
                override fun onAutomationRenameClick() = Unit
                override fun onAutomationDeleteClick() = Unit
                // The accepted, declined and dismissed handlers give the confirmation callbacks
                // three separate ways to end.
                override fun onAutomationDeleteAccepted() = Unit
                override fun onAutomationDeleteDeclined() = Unit
                override fun onAutomationDeleteDismissed() = Unit
            },
        )
    }
}
