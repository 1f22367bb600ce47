/*
 * Shows one navigation menu row: a ListItem with a 24dp drawable icon on the left and the given
 * text. The whole row is tappable, and its press ripple is clipped to rounded corners. A preview
 * renders a sample row inside the app theme.
 */
package com.evrilin.ui.main.navbar.menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.TextValue2Str

/**
 * The caller supplies iconRes, text and onClick; modifier is applied first, so the caller's sizing
 * and placement come before the row's own padding, clip and click handling.
 */
@Composable
internal fun NavBarMenuItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: TextValue2,
    onClick: () -> Unit
) {
    // The interaction source is remembered so one instance tracks press state across
    // recompositions; the ripple reads it to animate.
    val source = remember { MutableInteractionSource() }
    // Order matters: the 2dp inset comes first, then the clip, then clickable, so the bounded
    // ripple stays inside the 8dp rounded shape. Moving clickable before clip would let it paint
    // past the corners. The icon extends the modifier ListItem hands to contentLeft and uses
    // Color.Unspecified so the drawable keeps its own colours.
    ListItem(
        modifier = modifier
            .padding(horizontal = 2.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = source,
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentLeft = { contentLeftModifier ->
            Icon(
                modifier = contentLeftModifier
                    .padding(end = 16.dp)
                    .size(24.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
        },
        text = text
    )
}

/**
 * Shows a single row with a sample icon and a fixed string so the layout can be checked without
 * running the app.
 */
@Preview
@Composable
fun NavBarMenuItemPreview() {
    EvriLinTheme {
        // The trailing lambda fills onClick with a no-op, since taps do nothing in a preview.
        NavBarMenuItem(
            iconRes = R.drawable.ic_template_24,
            text = TextValue2Str("Templates")
        ) { }
    }
}
