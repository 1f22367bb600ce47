/*
 * Renders one design-time preview that draws IconStack twice with the same seven channel icons,
 * once with showRemainderIndicator true and once false. Because the icon list is identical in both
 * calls, any difference between the two renders comes only from that flag. Both stacks sit in one
 * padded Column on a neutral200 background, separated by an 8dp spacer.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue

@Preview
@Composable
private fun IconStackPreviews() {
    // The column background reads EvriLinTheme.colorPalettes, so it sits inside EvriLinTheme.
    EvriLinTheme {
        // The background modifier comes before padding, so the 16dp inset is painted neutral200 as
        // well rather than left transparent around the content.
        Column(Modifier.background(EvriLinTheme.colorPalettes.neutral200).padding(16.dp)) {
            // Seven icons are passed in a fixed order, which is the order IconStack receives them
            // in; the indicator flag is set to true for this first stack.
            IconStack(
                icons = immutableListOf(
                    R.drawable.ic_messenger_channel.toImageValue(),
                    R.drawable.ic_instagram_channel.toImageValue(),
                    R.drawable.ic_telegram_channel.toImageValue(),
                    R.drawable.ic_whatsapp_channel.toImageValue(),
                    R.drawable.ic_sms_channel.toImageValue(),
                    R.drawable.ic_guest_chat_channel.toImageValue(),
                    R.drawable.ic_question_sign.toImageValue(),
                ),
                showRemainderIndicator = true,
            )

            // Modifier.size sets both width and height to 8dp, but inside a Column only the height
            // adds the vertical gap between the two stacks.
            Spacer(Modifier.size(8.dp))

            // Same seven icons in the same order as above; only showRemainderIndicator changes, to
            // false, so this stack is the baseline for comparing the two modes.
            IconStack(
                icons = immutableListOf(
                    R.drawable.ic_messenger_channel.toImageValue(),
                    R.drawable.ic_instagram_channel.toImageValue(),
                    R.drawable.ic_telegram_channel.toImageValue(),
                    R.drawable.ic_whatsapp_channel.toImageValue(),
                    R.drawable.ic_sms_channel.toImageValue(),
                    R.drawable.ic_guest_chat_channel.toImageValue(),
                    R.drawable.ic_question_sign.toImageValue(),
                ),
                showRemainderIndicator = false,
            )
        }
    }
}
