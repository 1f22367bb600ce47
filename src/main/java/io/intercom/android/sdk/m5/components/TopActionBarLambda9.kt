/*
 * Renders a TopActionBar titled "Jordan" with the search button from TopActionBarLambda8 as its
 * actions.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composable

internal object TopActionBarLambda9 {
    @Composable
    operator fun invoke() {
        TopActionBar(
            title = "Jordan",
            actions = { with(TopActionBarLambda8) { invoke() } },
        )
    }
}
