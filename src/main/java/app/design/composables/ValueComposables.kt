/*
 * Renders a row made of an optional leading item, a text column that takes the free width, and a
 * trailing footer of payload items. weightedTextRow passes the leading item through itemRow, and
 * footer items through contentList. Both end in contentItem, which draws each item by its type: an
 * overlaid image, a clickable image with a menu, or a switch. The footer callbacks onFooterClick
 * and onFooterChange are passed down unchanged, and clicks call them with the item itself.
 * imageResource keeps a click flag that it sets on tap and hands to showToggleButton, together
 * with a setter for clearing it.
 */
package app.design.composables

import app.belleren.DispatchTask
import android.content.res.ColorStateList
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue
import app.design.icon.IconButtonVs
import app.design.icon.IconColorBackground
import app.design.icon.IconVs
import icon.iconBackground
import app.compose.image.ResourceImage
import menu.showToggleButton
import app.ui.result.PayloadItem
import app.ui.theme2.ThemeSwitcher
import evrolin.EvroLin
import kotlin.NotImplementedError

@Composable
public fun imageResource(
    resource: ImageValue.Resource,
    onClick: Function0<Unit>,
    dispatch: DispatchTask,
    offset: DpOffset,
    onChange: Function1<PayloadItem, Unit>,
) {
    // Stays true after a tap until showToggleButton clears it through resetAnim2; it is
    // remembered, so it survives recomposition.
    var playClickAnim by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier,
    ) {
        // Keyed on onClick so that a new onClick lambda rebuilds the handler; without the key the
        // handler would keep calling the first onClick it captured. The flag is set before onClick
        // runs.
        val resetAnim = remember(onClick) {
            {
                playClickAnim = true
                onClick()
            }
        }
        IconButton(
            onClick = resetAnim,
            content = {
                ResourceImage(Modifier, resource)
            },
        )

        // Needs no keys because it only writes the remembered state, which stays the same object
        // across recompositions.
        val resetAnim2 = remember<(Boolean) -> Unit> { { playClickAnim = it } }
        showToggleButton(playClickAnim, offset, onChange, dispatch, resetAnim2)
    }
}

@Composable
public fun imageWithOverlay(
    modifier: Modifier = Modifier,
    resource: ImageValue.Resource,
    background: IconColorBackground?,
) {
    // composed lets iconBackground run during composition; a null background is passed through as
    // well.
    var newModifier = modifier.composed { iconBackground(background) }
    // The type check doubles as a null check, so only a real background insets the image by 8dp
    // inside the area that the background modifier covers.
    if (background is IconColorBackground) {
        newModifier = newModifier.padding(8.dp)
    }

    ResourceImage(newModifier, resource)
}

@Composable
public fun itemRow(item: PayloadItem) {
    // The vertical padding comes before the height modifiers in the chain, so it adds to the row's
    // outer height instead of shrinking its content.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .height(56.dp)
            .heightIn(min = 32.dp, max = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Zero height gives a 16dp leading gap that cannot raise the row's height.
        Spacer(modifier = Modifier.size(width = 16.dp, height = 0.dp))
        // Called with no callbacks, so tapping an IconButtonVs or toggling a switch here does
        // nothing.
        contentItem(item)
    }
}

@Composable
public fun weightedTextRow(
    modifier: Modifier = Modifier,
    arcSize: Dp? = null,
    value: TextValue,
    subtitle: TextValue?,
    item: PayloadItem?,
    footer: List<PayloadItem>? = null,
    maxLines: Int = 2,
    onFooterClick: Function1<PayloadItem, Unit>? = null,
    onFooterChange: Function1<PayloadItem, Unit>? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item != null) {
            itemRow(item)
        }

        // fill = true gives the column all the width that the leading item and footer leave, which
        // pushes the footer to the end edge.
        textColumn(Modifier.weight(1f, true), value, subtitle, maxLines)

        // An empty footer is skipped, so no padded footer row is laid out.
        if (footer != null && footer.isNotEmpty()) {
            contentList(arcSize, footer, onFooterClick, onFooterChange)
        }
    }
}

// Title in the theme's primary text color (or the style's own color) with an optional subtitle below it.
@Composable
public fun textColumn(
    modifier: Modifier,
    value: TextValue,
    subtitle: TextValue?,
    maxLines: Int,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The style's default color overrides the theme color, and a null style leaves colorSL
        // null.
        val colorSL: ColorStateList? = value.style?.getColorSL(context)
        val string = value.getString(context)
        val typography = MaterialTheme.typography

        Text(
            text = string,
            color = if (colorSL != null) {
                Color(colorSL.defaultColor)
            } else {
                ThemeSwitcher.defaultShapes.current.textPrimary()
            },
            style = typography.body1,
        )

        subtitle?.let {
            Text(
                text = it.getString(context),
                color = ThemeSwitcher.defaultShapes.current
                    .textSecondary(),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = typography.caption,
            )
        }
    }
}

@Composable
public fun contentList(
    arcSize: Dp?,
    payloadList: List<PayloadItem>,
    onFooterClick: Function1<PayloadItem, Unit>?,
    onFooterChange: Function1<PayloadItem, Unit>?,
) {
    // Shadows the parameter with a Float. For example, arcSize 8.dp gives 8dp end padding, and the
    // menu offset below becomes maxOf(8, 16) = 16dp; a null arcSize gives 16 for both.
    val arcSize = arcSize?.value ?: 16.0f
    Row(
        modifier = Modifier
            .padding(end = arcSize.dp)
            .padding(vertical = 8.dp)
            .heightIn(min = 32.dp, max = 48.dp)
            .wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Menu offset: at least 16dp horizontally, only needed when items report changes
        val padding = when {
            onFooterChange != null -> DpOffset(maxOf(arcSize, 16f).dp, 0f.dp)
            else -> null
        }

        // Every footer item gets the same callbacks and the same offset.
        for (payloadItem in payloadList) {
            contentItem(
                item = payloadItem,
                onFooterClick = onFooterClick,
                onFooterChange = onFooterChange,
                padding = padding,
            )
        }
    }
}

/**
 * For an IconButtonVs, the click handler is keyed on the callback and the item, so a null
 * onFooterClick makes taps do nothing. A missing offset falls back to zero and a missing
 * onFooterChange falls back to a no-op.
 */
@Composable
public fun contentItem(
    item: PayloadItem,
    onFooterClick: Function1<PayloadItem, Unit>? = null,
    onFooterChange: Function1<PayloadItem, Unit>? = null,
    padding: DpOffset? = null,
) {
    // Only IconVs, IconButtonVs and EvroLin are drawn; any other PayloadItem throws
    // NotImplementedError during composition.
    when (item) {
        is IconVs -> imageWithOverlay(resource = item.value, background = item.background)
        is IconButtonVs -> imageResource(
            resource = item.icon,
            onClick = remember<() -> Unit>(onFooterClick, item) { { onFooterClick?.invoke(item) } },
            dispatch = item.contextMenuItems,
            offset = padding ?: DpOffset(0.dp, 0.dp),
            onChange = onFooterChange ?: remember<(PayloadItem) -> Unit> { {} },
        )

        is EvroLin -> {
            // A fixed 32dp size keeps the switch inside the 32–48dp height bounds that the footer
            // row sets.
            val mod = Modifier.size(32.dp)

            // The new checked value is dropped and only the item goes to onFooterClick. The switch
            // shows item.isChecked, so it changes only when the caller supplies an updated item.
            Switch(
                checked = item.isChecked,
                onCheckedChange = remember<(Boolean) -> Unit>(onFooterClick, item) { { onFooterClick?.invoke(item) } },
                modifier = mod,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ThemeSwitcher.defaultShapes.current.switchThumb(),
                    checkedTrackColor = ThemeSwitcher.defaultShapes.current.switchTrack(),
                ),
            )
        }

        else -> throw NotImplementedError()
    }
}
