/*
 * Renders a Material button whose size, shape, colours, padding and label all come from a
 * TextButtonVs value, with an optional width constraint and the caller's modifier applied after.
 * The private Variant helpers turn each ColorStateValue into a Compose Color. A plain resource
 * gives one colour for every state. A state list is searched for an exact state set, with a fixed
 * fallback colour when nothing matches. While vs.loading is true, a progress indicator replaces
 * the label.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import com.evrilin.design.R
import com.evrilin.design.component.Constraints
import com.evrilin.design.component.widthConstraint
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.button.Variant
import com.evrilin.design.component.button.getCornerRadius
import com.evrilin.design.value.ColorStateValue

@Deprecated("Use TextButton2 composable")
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    vs: TextButtonVs,
    onClick: () -> Unit,
    constraints: Constraints,
) {
    // The minimum height and the width constraint come before the caller's modifier in the chain,
    // so the caller's modifiers are applied after them.
    val innerModifier = Modifier
        .heightIn(min = vs.size.minHeight.dp)
        .widthConstraint(constraints)
        .then(modifier)
    // Passing null elevation gives a flat button; the enabled and disabled colours below are
    // picked by the Button itself from vs.enabled.
    Button(
        onClick = onClick,
        modifier = innerModifier,
        enabled = vs.enabled,
        elevation = null,
        shape = RoundedCornerShape(getCornerRadius(vs)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = vs.variant.bgColor(),
            contentColor = vs.variant.textColor(),
            disabledContentColor = vs.variant.disabledTextColor(),
            disabledBackgroundColor = vs.variant.disabledBgColor()
        ),
        contentPadding = vs.contentPadding
            ?: PaddingValues(horizontal = vs.size.paddingHorizontal.dp, vertical = vs.size.paddingVertical.dp)
    ) {
        // The indicator takes the place of the text but keeps the button's size, padding and click
        // handling.
        if (vs.loading) {
            CircularProgressIndicator(color = vs.variant.progressColor())
        } else {
            // Kotlin's uppercase() uses invariant-locale rules. A null vs.textColor becomes
            // Unspecified, so Text falls back to the content colour the Button provides.
            Text(
                text = vs.value.getString(LocalContext.current).uppercase(),
                modifier = Modifier.wrapContentHeight(),
                color = vs.textColor ?: Color.Unspecified,
                fontSize = vs.size.textSize.sp,
                style = MaterialTheme.typography.button,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun Variant.bgColor(): Color {
    // For a state list such as [([-enabled], A), ([], B)], this returns B and disabledBgColor
    // returns A.
    return when (val bgColor = bgColor) {
        is ColorStateValue.Resource -> colorResource(id = bgColor.value)
        is ColorStateValue.StatesToColors -> {
            // Matching uses contentEquals, so a set must equal [state_enabled] or [] exactly;
            // [state_enabled, state_pressed] never matches. The first match in list order wins.
            val colorRes = bgColor.values
                .firstOrNull { it.first.contentEquals(intArrayOf(android.R.attr.state_enabled)) || it.first.contentEquals(intArrayOf()) }
                ?.second ?: R.color.branded_blue_300
            colorResource(colorRes)
        }
    }
}

@Composable
private fun Variant.disabledBgColor(): Color {
    // A plain Resource returns the same colour as bgColor, so enabled and disabled backgrounds
    // look alike.
    return when (val bgColor = bgColor) {
        is ColorStateValue.Resource -> colorResource(id = bgColor.value)
        is ColorStateValue.StatesToColors -> {
            // Only a set that is exactly [-state_enabled] counts as the disabled entry.
            val disabledBgColorRes = bgColor.values
                .firstOrNull { it.first.contentEquals(intArrayOf(-android.R.attr.state_enabled)) }
                ?.second ?: R.color.neutral_100
            colorResource(id = disabledBgColorRes)
        }
    }
}

@Composable
private fun Variant.textColor(): Color {
    return when (val textColor = textColor) {
        is ColorStateValue.Resource -> colorResource(id = textColor.value)
        is ColorStateValue.StatesToColors -> {
            val colorRes = textColor.values
                .firstOrNull { it.first.contentEquals(intArrayOf(android.R.attr.state_enabled)) || it.first.contentEquals(intArrayOf()) }
                ?.second ?: R.color.neutral_500
            colorResource(id = colorRes)
        }
    }
}

@Composable
private fun Variant.disabledTextColor(): Color {
    // As with disabledBgColor, a Resource gives the same colour when enabled and disabled.
    return when (val textColor = textColor) {
        is ColorStateValue.Resource -> colorResource(id = textColor.value)
        is ColorStateValue.StatesToColors -> {
            val disabledColorRes = textColor.values
                .firstOrNull { it.first.contentEquals(intArrayOf(-android.R.attr.state_enabled)) }
                ?.second ?: R.color.neutral_300
            colorResource(id = disabledColorRes)
        }
    }
}

@Composable
private fun Variant.progressColor(): Color {
    // This uses the same matching rule as the enabled colours: an exact [state_enabled] or empty
    // set, first in list order.
    return when (val progressColor = progressColor) {
        is ColorStateValue.Resource -> colorResource(id = progressColor.value)
        is ColorStateValue.StatesToColors -> {
            val disabledColorRes = progressColor.values
                .firstOrNull { it.first.contentEquals(intArrayOf(android.R.attr.state_enabled)) || it.first.contentEquals(intArrayOf()) }
                ?.second ?: R.color.branded_blue_300
            colorResource(id = disabledColorRes)
        }
    }
}
