/*
 * Supplies one composable lambda that draws AttachmentsMenu on the theme's neutral background with
 * fixed state: nine recent entries, three each of message templates, flows and canned responses,
 * plus seven boolean arguments all true. Its AttachmentsMenuCallbacks object ignores every event.
 */
package com.evrilin.ui.livechat.conversation.menu.attachments

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.parcelableImmutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListBottomSheetVs

/**
 * As an internal val of an object, the lambda is built once and then shared by every caller.
 */
internal object `ComposableSingletons$AttachmentsMenuKt` {
    // Sample content showing the attachments menu with every option enabled.
    internal val `lambda$-1013521383`: @Composable () -> Unit = {
        AttachmentsMenu(
            Modifier.background(EvriLinTheme.colorPalettes.neutral),
            MessageListBottomSheetVs.AttachmentsMenu(
                parcelableImmutableListOf(
                    RecentVs.MessageTemplate("1", "New items in your cart!"),
                    RecentVs.MessageTemplate("1", "We updated prices"),
                    RecentVs.MessageTemplate("1", "Happy NY"),
                    RecentVs.Flow("2", "Onboarding flow"),
                    RecentVs.Flow("2", "Subscribed user"),
                    RecentVs.Flow("2", "New user"),
                    RecentVs.CannedResponse(0L, "Hi! Glad to see you!"),
                    RecentVs.CannedResponse(0L, "Struggling placing an order?"),
                    RecentVs.CannedResponse(0L, "You abandoned your cart")
                ),
                true,
                true,
                true,
                true,
                true,
                true,
                true
            ),
            object : AttachmentsMenuCallbacks {
                // All handler bodies here are empty, so closing or tapping anything has no effect.
                override fun onCloseMenuClick() {
                }

                // The sample entries share the first argument within each kind ("1", "2", 0L), so
                // only the title text distinguishes them.
                override fun onRecentClick(item: RecentVs) {
                }

                override fun onPhotoClick() {
                }

                override fun onFileClick() {
                }

                override fun onAudioClick() {
                }

                override fun onLocationClick() {
                }

                override fun onFlowsClick() {
                }

                override fun onCannedResponsesClick() {
                }

                override fun onMessageTemplatesClick() {
                }
            }
        )
    }
}
