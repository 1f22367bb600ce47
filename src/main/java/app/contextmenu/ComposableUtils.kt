/*
 * Shows a context menu as a Compose popup whose colors come from the platform's PopupMenu styles.
 * ContextThemedButton reads those styles, falling back to the light defaults below, and passes the
 * colors to ThemedButton. ThemedButton opens a focusable Popup at the given position and fills a
 * shadowed, rounded, scrollable column with the scope's Content. WeightedTextButton draws one
 * clickable, single-line text row in the same colors. The onClick callback passed to the popup
 * runs when the popup is dismissed.
 */
package app.contextmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.contextmenu.scope.ContextMenuScope

/**
 * Focusable, so the popup takes key input; with the other PopupProperties defaults, back presses
 * and taps outside end in onDismissRequest.
 */
val DefaultLayoutConfig = PopupProperties(focusable = true)

/**
 * Light fallback palette, with disabled colors at 38% alpha. ContextThemedButton keeps a field
 * only when the theme yields the same value or none.
 */
val DefaultColors = ContextMenuColors(
    backgroundColor = Color.White,
    textColor = Color.Black,
    iconColor = Color.Black,
    disabledTextColor = Color.Black.copy(alpha = 0.38f),
    disabledIconColor = Color.Black.copy(alpha = 0.38f),
)

@Composable
internal fun ContentColumn(
    colors: ContextMenuColors,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters: the shadow comes before the background so it follows the rounded
    // shape. IntrinsicSize.Max sizes the column to its widest child, so fillMaxWidth rows all
    // share that width. The padding comes before verticalScroll so it stays fixed outside the
    // scrolled content.
    Column(
        modifier = Modifier
            .shadow(
                elevation = ContextMenuDefaults.containerElevation,
                shape = RoundedCornerShape(ContextMenuDefaults.cornerRadius)
            )
            .background(colors.backgroundColor)
            .width(IntrinsicSize.Max)
            .padding(vertical = ContextMenuDefaults.verticalPadding)
            .verticalScroll(rememberScrollState()),
        content = content
    )
}

/**
 * A row with a fixed height of itemHeight and a width between itemMinWidth and itemMaxWidth,
 * filling the column. onClickLabel exposes the text to accessibility services as the click action.
 */
@Composable
internal fun WeightedTextButton(
    text: String,
    colors: ContextMenuColors,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .clickable(enabled = true, onClickLabel = text) { onClick() }
            .fillMaxWidth()
            .sizeIn(
                minWidth = ContextMenuDefaults.itemMinWidth,
                minHeight = ContextMenuDefaults.itemHeight,
                maxWidth = ContextMenuDefaults.itemMaxWidth,
                maxHeight = ContextMenuDefaults.itemHeight,
            )
            .padding(horizontal = ContextMenuDefaults.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(ContextMenuDefaults.horizontalPadding),
        verticalAlignment = ContextMenuDefaults.itemVerticalAlignment,
    ) {
        // weight(1f) gives the label all leftover row width, and maxLines = 1 stops long labels
        // from growing past the fixed height.
        BasicText(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = colors.textColor,
                fontSize = ContextMenuDefaults.fontSize,
                fontWeight = ContextMenuDefaults.fontWeight,
                letterSpacing = ContextMenuDefaults.letterSpacing,
                textAlign = ContextMenuDefaults.textAlign,
                lineHeight = ContextMenuDefaults.lineHeight,
            ),
            maxLines = 1,
        )
    }
}

/**
 * onClick is wired as onDismissRequest, so it fires when the popup is dismissed, not when an item
 * inside it is tapped.
 */
@Composable
internal fun ThemedButton(
    node: PopupPositionProvider,
    onClick: () -> Unit,
    colors: ContextMenuColors,
    scope: ContextMenuScope
) = Popup(
    popupPositionProvider = node,
    onDismissRequest = onClick,
    properties = DefaultLayoutConfig
) {
    ContentColumn(colors) { scope.Content(colors) }
}

@Composable
internal fun ContextThemedButton(
    node: PopupPositionProvider,
    onClick: () -> Unit,
    scope: ContextMenuScope,
) {
    // The colors are remembered per context and configuration, so they are read again after a
    // configuration change such as a theme switch, but not on every recomposition.
    ThemedButton(
        node = node,
        onClick = onClick,
        colors = LocalContext.current
            .let { context ->
                remember(
                    context,
                    LocalConfiguration.current,
                ) {
                    var backgroundColor = DefaultColors.backgroundColor
                    // Reads colorBackground from the popup menu style; index 0 is the only
                    // requested attribute, and getColor returns the white default when the style
                    // has none.
                    context.obtainStyledAttributes(
                        android.R.style.Widget_PopupMenu,
                        intArrayOf(android.R.attr.colorBackground)
                    ).run {
                        getColor(0, backgroundColor.toArgb()).let {
                            if (it != backgroundColor.toArgb()) backgroundColor = Color(it)
                        }
                        // The TypedArray must be released once read and must not be used after
                        // recycle().
                        recycle()
                    }
                    var textColor = DefaultColors.textColor
                    var disabledTextcolor = DefaultColors.disabledTextColor
                    // The text color is read as a ColorStateList so enabled and disabled colors
                    // can both be taken from it. A null list leaves both defaults in place.
                    context.obtainStyledAttributes(
                        android.R.style.TextAppearance_Widget_PopupMenu_Large,
                        intArrayOf(android.R.attr.textColorPrimary)
                    ).run {
                        getColorStateList(0)?.let {
                            // The state set {state_enabled} selects the enabled entry;
                            // getColorForState returns the passed default when no entry matches.
                            it.getColorForState(
                                intArrayOf(android.R.attr.state_enabled),
                                DefaultColors.textColor.toArgb()
                            ).let { color ->
                                if (color != DefaultColors.textColor.toArgb()) textColor =
                                    Color(
                                        color
                                    )
                            }

                            // A negated attribute id means "state not set", so this picks the
                            // disabled entry, for example a grey meant for inactive items.
                            it.getColorForState(
                                intArrayOf(-android.R.attr.state_enabled),
                                DefaultColors.disabledTextColor.toArgb()
                            ).let { color ->
                                if (color != DefaultColors.disabledTextColor.toArgb()) disabledTextcolor =
                                    Color(
                                        color
                                    )
                            }
                        }
                        recycle()
                    }
                    // Icons reuse the text colors, so the enabled and disabled icon tints always
                    // match the label tints.
                    ContextMenuColors(
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        iconColor = textColor,
                        disabledTextColor = disabledTextcolor,
                        disabledIconColor = disabledTextcolor,
                    )
                }
            },
        scope = scope
    )
}
