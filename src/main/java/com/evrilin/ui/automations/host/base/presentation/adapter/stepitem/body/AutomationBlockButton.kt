/*
 * Draws a full-width, tappable row inside an 8dp rounded outline, showing one line of text with an
 * icon at its right end, both taken from an AutomationBlockButtonVs. The text is resolved through
 * the local Android context and fills all the width the icon leaves; it is centered there and cut
 * with an ellipsis when too long. A tap goes straight to the caller's onClick with a ripple; the
 * payload in the view state is not read here.
 */
package com.evrilin.ui.automations.host.base.presentation.adapter.stepitem.body

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The caller's modifier comes first in the chain, before clip, width and border, so any size or
 * padding the caller sets applies outside the outlined shape.
 */
@Composable
fun AutomationBlockButton(
    vs: AutomationBlockButtonVs,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Remembering keeps one interaction source across recompositions; a new instance on each pass
    // would lose the pressed state while a ripple is still running.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping to the same 8dp shape as the border keeps the surface background and the ripple
    // inside the rounded outline rather than showing square corners.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .border(1.dp, EvriLinTheme.colorPalettes.neutral200, RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            ),
        color = EvriLinTheme.colorPalettes.neutral,
        content = {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    val context = LocalContext.current
                    Text(
                        text = vs.text.getString(context),
                        style = EvriLinTheme.typography.subtitle2,
                        color = EvriLinTheme.colorPalettes.neutral500,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.weight(1f)
                    )
                    Icon(
                        painter = painterResource(vs.rightIcon.id),
                        contentDescription = null,
                        // Falls back to the current content color when the icon has no tint
                        tint = vs.rightIcon.tint?.let { Color(it.getColor(context)) }
                            ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                    )
                }
            )
        }
    )
}
