/*
 * Draws the Material search icon, tinted with the theme's onHeader color.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import io.intercom.android.sdk.ui.theme.IntercomTheme

internal object TopActionBarLambda7 {
    @Composable
    operator fun invoke() {
        // A null contentDescription marks the icon as decorative, so accessibility services
        // announce nothing for it.
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = IntercomTheme.colors.onHeader,
        )
    }
}
