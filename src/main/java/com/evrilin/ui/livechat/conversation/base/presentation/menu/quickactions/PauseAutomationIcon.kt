/*
 * Draws the design pause icon tinted neutral400. Its content description reuses the
 * pause-automation string, so accessibility services read the same text as the matching title.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Modifier order matters here. The 16dp end padding sits outside the 32dp box, and the inner 4dp
 * padding shrinks the drawn glyph to 24dp. The icon therefore takes 16 + 32 = 48dp of width.
 */
internal val pauseAutomationIcon: @Composable (Modifier) -> Unit =
    { leftModifier: Modifier ->
        Icon(
            painter = painterResource(DesignR.drawable.ic_pause),
            contentDescription = stringResource(R.string.conversation_qa_pause_automation),
            modifier = leftModifier
                .padding(end = 16.dp)
                .size(32.dp)
                .padding(4.dp),
            tint = EvriLinTheme.colorPalettes.neutral400
        )
    }
