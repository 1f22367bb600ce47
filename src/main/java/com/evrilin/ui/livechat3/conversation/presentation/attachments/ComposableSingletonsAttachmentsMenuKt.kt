/*
 * Holds one composable lambda that draws AttachmentsMenu on the theme's neutral background with a
 * fixed AttachmentsMenuVs and nine empty lambdas passed by position after the state. The state
 * lists nine recents, three of each kind, and sets every loading, allowed and has-older flag to
 * true.
 */
package com.evrilin.ui.livechat3.conversation.presentation.attachments

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.parcelableImmutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Only `lambda-1` lives here. It is built once, when the object first initializes, so each read
 * returns the same lambda instance.
 */
internal object ComposableSingletonsAttachmentsMenuKt {

    @JvmField
    internal val `lambda-1`: @Composable () -> Unit = {
        AttachmentsMenu(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
            state = AttachmentsMenuVs(
                recents = parcelableImmutableListOf(
                    RecentVs.MessageTemplate(
                        name = "1",
                        title = "New items in your cart!",
                    ),
                    RecentVs.MessageTemplate(
                        name = "1",
                        title = "We updated prices",
                    ),
                    RecentVs.MessageTemplate(
                        name = "1",
                        title = "Happy NY",
                    ),
                    RecentVs.Flow(
                        namespace = "2",
                        title = "Onboarding flow",
                    ),
                    RecentVs.Flow(
                        namespace = "2",
                        title = "Subscribed user",
                    ),
                    RecentVs.Flow(
                        namespace = "2",
                        title = "New user",
                    ),
                    RecentVs.CannedResponse(
                        id = 0L,
                        title = "Hi! Glad to see you!"
                    ),
                    RecentVs.CannedResponse(
                        id = 0L,
                        title = "Struggling placing an order?"
                    ),
                    RecentVs.CannedResponse(
                        id = 0L,
                        title = "You abandoned your cart"
                    )
                ),
                isRecentLoading = true,
                locationAllowed = true,
                flowLoading = true,
                flowHasOlder = true,
                messageTemplatesAllowed = true,
                messageTemplateLoading = true,
                messageTemplateHasOlder = true
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
