/*
 * Provides an icon button that wraps the search icon from TopActionBarLambda7, meant for a row.
 */
package io.intercom.android.sdk.m5.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal object TopActionBarLambda8 {
    @Composable
    fun RowScope.invoke() {
        IconButton(onClick = {}) {
            TopActionBarLambda7()
        }
    }
}
