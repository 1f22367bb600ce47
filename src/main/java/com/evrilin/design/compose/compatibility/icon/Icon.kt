/*
 * Two composable overloads draw an ImageValue.Resource as a Material Icon from its resource id,
 * without a content description. One takes the tint from the caller, the other derives it from the
 * resource's own optional tint.
 */
package com.evrilin.design.compose.compatibility.icon

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.evrilin.design.value.ImageValue

@Composable
fun Icon(modifier: Modifier = Modifier, value: ImageValue.Resource, tint: Color) =
    Icon(
        painter = painterResource(value.id),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

@Composable
fun Icon(modifier: Modifier = Modifier, value: ImageValue.Resource) {
    val context = LocalContext.current
    // A null value.tint becomes Color.Unspecified, so no tint is applied.
    Icon(
        painter = painterResource(value.id),
        contentDescription = null,
        modifier = modifier,
        tint = value.tint?.let { Color(it.getColor(context)) } ?: Color.Unspecified
    )
}
