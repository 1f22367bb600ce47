/*
 * Renders a tappable menu row with a 24dp icon, a 16dp gap and a label that fills the remaining
 * width. One optional color sets both the icon tint and the text color. When it is null, the icon
 * uses neutral400 and the text uses neutral500 from the theme. The ripple is drawn in the icon's
 * tint.
 */
package com.evrilin.design.compose.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.annotation.DrawableRes

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    color: Color? = null,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions and the ripple state
    // carries over.
    val interactionSource = remember { MutableInteractionSource() }

    val tint = color ?: EvriLinTheme.colorPalettes.neutral400
    val textColor = color ?: EvriLinTheme.colorPalettes.neutral500

    // Order of modifiers matters: heightIn comes first, so the 56dp minimum includes the outer 8dp
    // padding. That padding sits outside the clip and click area, so the ripple fills only the
    // rounded inner box. The second padding insets the icon and text inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(8.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = tint),
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(icon),
            contentDescription = text,
            tint = tint,
        )
        Spacer(Modifier.width(16.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = textColor,
            style = EvriLinTheme.typography.subtitle2,
        )
    }
}
