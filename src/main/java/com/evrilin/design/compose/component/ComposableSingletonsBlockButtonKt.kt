/*
 * Holds one composable lambda that lays out seven BlockButton entries in a column aligned to the
 * top and start. Each entry has a leading icon tinted with the same color resource and a title,
 * and fixed 16dp spacers separate the entries. Every click handler is an empty lambda, so pressing
 * a button does nothing. The lambda is created once, when the object is initialized, and other
 * code reaches it only through the getter at the bottom.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.component.blockbutton.BlockButtonVs
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueChars

internal object `ComposableSingletons$BlockButtonKt` {

    /**
     * Assigned once at object initialization, so every read through the getter returns this same
     * lambda instance rather than building a new one per call.
     */
    private var lambda_2075505221: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this first button passes paddingValue = 8.dp; the other six leave it out and
            // take whatever default BlockButton declares.
            BlockButton(
                vs = BlockButtonVs(
                    leadingIcon = R.drawable.ic_default_reply.toImageValue(R.color.branded_blue_300),
                    title = "Quick replies".toTextValueChars()
                ),
                onClick = {},
                paddingValue = 8.dp
            )
            // Gaps go only between buttons, not before the first or after the last, so seven
            // buttons get six spacers, 6 × 16dp = 96dp of spacing in total.
            Spacer(modifier = Modifier.height(16.dp))
            BlockButton(
                vs = BlockButtonVs(
                    leadingIcon = R.drawable.ic_builder_text.toImageValue(R.color.branded_blue_300),
                    title = "Text".toTextValueChars()
                ),
                onClick = {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            BlockButton(
                vs = BlockButtonVs(
                    leadingIcon = R.drawable.ic_image.toImageValue(R.color.branded_blue_300),
                    title = "Image".toTextValueChars()
                ),
                onClick = {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            BlockButton(
                vs = BlockButtonVs(
                    leadingIcon = R.drawable.ic_builder_input.toImageValue(R.color.branded_blue_300),
                    title = "User input".toTextValueChars()
                ),
                onClick = {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            BlockButton(
                vs = BlockButtonVs(
                    leadingIcon = R.drawable.ic_time.toImageValue(R.color.branded_blue_300),
                    title = "Delay".toTextValueChars()
                ),
                onClick = {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            BlockButton(
                vs = BlockButtonVs(
                    leadingIcon = R.drawable.ic_builder_card.toImageValue(R.color.branded_blue_300),
                    title = "Card".toTextValueChars()
                ),
                onClick = {}
            )
            Spacer(modifier = Modifier.height(16.dp))
            BlockButton(
                vs = BlockButtonVs(
                    leadingIcon = R.drawable.ic_builder_gallery.toImageValue(R.color.branded_blue_300),
                    title = "Gallery".toTextValueChars()
                ),
                onClick = {}
            )
        }
    }

    /**
     * The field above is private, so this getter is the only way out of the object to the column
     * lambda.
     */
    internal fun `getLambda$_2075505221`() = lambda_2075505221
}
