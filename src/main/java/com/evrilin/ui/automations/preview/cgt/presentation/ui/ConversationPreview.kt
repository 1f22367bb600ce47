/*
 * Renders a fixed sample DM thread for the phone frame. Nothing comes from state or parameters, so
 * every call shows the same content.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.runtime.Composable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.automations.preview.cgt.presentation.state.InMessageItemVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramDmPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.OutMessageItemVs

/** The sample conversation PhoneFramePreview shows inside the frame: an Instagram DM preview of two messages. */
@Composable
internal fun ConversationPreview() {
    // List order puts the incoming "Price, link" message before the outgoing reply, and each item
    // carries its own id, "1" and "2".
    InstagramDmPreview(
        state = InstagramDmPreviewVs(
            TextValue2.Chars("username"),
            null,
            immutableListOf<ItemVs2>(
                InMessageItemVs("1", InMessageItemVs.Text.Plain(TextValue2.Chars("Price, link")), null, null),
                OutMessageItemVs("2", TextValue2.Chars("Thanks! Please check your DMs.")),
            ),
        )
    )
}
