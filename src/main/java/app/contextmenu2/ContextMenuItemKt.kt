/*
 * Draws one context-menu row from a ContextMenuItem. The text takes the free width, and the icon,
 * when set, follows after a 16dp gap. The row is clickable with a bounded ripple that calls
 * onClick, is sized within the ContextMenuDefaults limits and is padded inside.
 */
package app.contextmenu2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun ContextMenuItem(
    item: ContextMenuItem,
    onClick: () -> Unit
) {

    val text = item.text
    val icon = item.icon
    // Clickable comes before padding, so the tap area and ripple also cover the padded edges.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            )
            .fillMaxWidth()
            .sizeIn(
                minWidth = ContextMenuDefaults.ItemMinWidth,
                minHeight = ContextMenuDefaults.ItemMinHeight,
                maxWidth = ContextMenuDefaults.ItemMaxWidth
            )
            .padding(PaddingValues(horizontal = 16.dp, vertical = 12.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // Weight 1f gives the text all the width the icon leaves, so long text is squeezed instead
        // of pushing the icon out. If there is no style or no style color, the text gets
        // Color.Unspecified and Text falls back to its default color.
        Text(
            text.getString(context),
            modifier = Modifier.weight(1f),
            color = text.style?.getColor(context)?.let { Color(it) } ?: Color.Unspecified,
            style = MaterialTheme.typography.body2
        )
        if (icon != null) {
            Spacer(Modifier.width(16.dp))
            // The null description marks the icon as decorative. Without a tint, the icon uses the
            // current content color at the current content alpha.
            Icon(
                painterResource(icon.id),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = icon.tint?.let { Color(it.getColor(context)) }
                    ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            )
        }
    }
}
