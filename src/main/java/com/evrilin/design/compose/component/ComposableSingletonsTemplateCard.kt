/*
 * Holds one composable lambda, kept in an object, that stacks two TemplateCard samples in a column
 * aligned to the top-start. The first sample uses long title and description strings, while the
 * second uses short text plus a highlightColor taken from the theme palette. Both cards share the
 * same channel icon and empty click handlers, and each turns a drawable id into an image value
 * with toImageValue for its label background.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toImageValue

// Shared composable lambda showing two TemplateCard samples in a column.
internal object `ComposableSingletons$TemplateCardKt` {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-512012790` = composableLambdaInstance(
        key = -512012790,
        tracked = false,
        block = @Composable {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // onClick is an empty lambda, so tapping either sample card does nothing.
                TemplateCard(
                    title = "Default Reply and long long long text text text",
                    description = "Set up an instant reply to all incoming messages and long long long textlong long long textlong long long textlong long long textlong long long textlong long long textlong long long text",
                    icon = R.drawable.ic_instagram_channel,
                    labelBackground = R.drawable.img_ig_default_reply.toImageValue(),
                    onClick = {},
                )
                TemplateCard(
                    title = "Default Reply",
                    description = "Set up an instant reply to all incoming messages",
                    icon = R.drawable.ic_instagram_channel,
                    labelBackground = R.drawable.img_connect_tt.toImageValue(),
                    highlightColor = EvriLinTheme.colorPalettes.brandedBlue200,
                    onClick = {},
                )
            }
        },
    )
}
