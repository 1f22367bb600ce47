/*
 * Draws a page header as a full-width padded column with an untinted drawable icon, a title, and
 * an optional subtitle, with both texts colored from the theme's neutral500. A preview composable
 * renders it with sample text and a bundled drawable.
 */
package com.evrilin.design.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun PageHeaderItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    subtitle: String? = null
) {
    // fillMaxWidth and the 16dp padding are appended after the caller's modifier, so
    // caller-supplied modifiers apply outside this padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Color.Unspecified leaves the drawable's own colors untouched, and the null
        // contentDescription gives the icon no accessibility label.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier,
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.h4
        )

        // When subtitle is null, both the subtitle and its 16dp gap are skipped, so a title-only
        // header ends right after the title text.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body2
            )
        }
    }
}

@Preview
@Composable
fun PageHeaderItemPreview() {
    PageHeaderItem(
        icon = R.drawable.img_about_yourself,
        title = "Page header title",
        subtitle = "Page header subtitle"
    )
}
