package com.evrilin.ui.livechat.conversation.base.presentation.attachments

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.parcelableImmutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme

// Preview content: the attachments menu filled with sample recents and no-op callbacks.
internal val attachmentsMenuPreview: @Composable () -> Unit = {
    AttachmentsMenu(
        Modifier.background(EvriLinTheme.colorPalettes.neutral),
        AttachmentsMenuVs(
            parcelableImmutableListOf(
                RecentVs.MessageTemplate(name = "1", title = "New items in your cart!"),
                RecentVs.MessageTemplate(name = "1", title = "We updated prices"),
                RecentVs.MessageTemplate(name = "1", title = "Happy NY"),
                RecentVs.Flow(namespace = "2", title = "Onboarding flow"),
                RecentVs.Flow(namespace = "2", title = "Subscribed user"),
                RecentVs.Flow(namespace = "2", title = "New user"),
                RecentVs.CannedResponse(id = 0L, title = "Hi! Glad to see you!"),
                RecentVs.CannedResponse(id = 0L, title = "Struggling placing an order?"),
                RecentVs.CannedResponse(id = 0L, title = "You abandoned your cart")
            ),
            true, true, true, true, true, true, true
        ),
        { },
        { },
        { },
        { },
        { },
        { },
        { },
        { },
        { }
    )
}
