package app.util6

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import java.util.UUID

/**
 * The Compose values [AppHelpers]' composables read under the names Ripples, Interactions,
 * RoundedShapes and Shapes (colors come as packed Color values).
 */
object ComposeValues {
    /** material3's ripple; mask bits 1 / 2 / 4 take the default bounded / radius / color (the compiler's default mask). */
    fun ripple(radius: Float, mask: Int, color: Long, bounded: Boolean): IndicationNodeFactory =
        ripple(
            bounded = if (mask and 1 != 0) true else bounded,
            radius = if (mask and 2 != 0) Dp.Unspecified else Dp(radius),
            color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
        )

    /** The interaction source a clickable remembers: made and stored in the composer's current slot. */
    fun newSource(composer: androidx.compose.runtime.Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }

    fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))

    val circle: Shape = CircleShape

    val rectangle: Shape = RectangleShape

    /** The composition locals read under the names Locals and InspectionLocals. */
    val density = LocalDensity

    val layoutDirection = LocalLayoutDirection

    val inspectionMode = LocalInspectionMode

    /** The initial value of a remembered id (Generators.uuid): a new random UUID. */
    val uuid: () -> UUID = { UUID.randomUUID() }
}

/** Plain-named composables that [ComposeWidgets] calls in their compiled form (colors as packed values). */
@Composable
fun PackedColorIcon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) {
    // defaults is the compiler's default mask of Icon's parameters: 4 = modifier, 8 = tint (LocalContentColor).
    Icon(
        painter,
        contentDescription,
        if (modifier == null || defaults and 4 != 0) Modifier else modifier,
        if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
    )
}

@Composable
fun PackedColorProgress(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int) {
    CircularProgressIndicator(modifier, Color(color.toULong()), Dp(strokeWidth), Color(trackColor.toULong()), strokeCapOf(strokeCap))
}

@Composable
fun PackedColorProgress(progress: Float, modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long) {
    CircularProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = Color(color.toULong()),
        strokeWidth = Dp(strokeWidth),
        trackColor = Color(trackColor.toULong()),
    )
}

/** StrokeCap by its value (Butt 0, Round 1, Square 2). */
private fun strokeCapOf(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}
