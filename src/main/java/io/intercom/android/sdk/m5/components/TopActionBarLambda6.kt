/*
 * Renders a TopActionBar titled "Jordan" with only the title argument given.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composable

internal object TopActionBarLambda6 {
    @Composable
    operator fun invoke() {
        TopActionBar(
            title = "Jordan",
        )
    }
}
