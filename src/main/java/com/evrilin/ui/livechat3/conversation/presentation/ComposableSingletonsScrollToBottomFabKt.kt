/*
 * Provides one reusable composable drawing the down-arrow icon in the neutral400 palette colour.
 * Its content description is null, so accessibility services skip the icon and the surrounding
 * button has to carry the label.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme

internal object ComposableSingletonsScrollToBottomFab {
    // Down-arrow icon shown inside the scroll-to-bottom button
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_field_to_down_arrow_outline_24),
            contentDescription = null,
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    }
}
