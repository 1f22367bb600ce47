/*
 * Compose preview that stacks two InstagramPostItem rows in a padded column on the theme's neutral
 * background. The rows show both hasOnlineAccess states together.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun InstagramPostItemPreview() {
    // The fixed 1000 dp height leaves empty space below the two items.
    Column(
        modifier = Modifier
            .height(1000.dp)
            .background(EvriLinTheme.colorPalettes.neutral_0)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two rows differ only in hasOnlineAccess and in a date offset of 40,000,000. Empty
        // titles and no-op callbacks keep the preview static.
        InstagramPostItem(
            modifier = Modifier.padding(4.dp),
            date = 1682687444000,
            title = "",
            hasOnlineAccess = false,
            onUpdateOnlineAccess = {},
            onPostClick = {}
        )
        InstagramPostItem(
            modifier = Modifier.padding(4.dp),
            date = 1682647444000,
            title = "",
            hasOnlineAccess = true,
            onUpdateOnlineAccess = {},
            onPostClick = {}
        )
    }
}
