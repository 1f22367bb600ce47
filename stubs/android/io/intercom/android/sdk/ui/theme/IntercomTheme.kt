// Stand-in for Intercom's IntercomTheme (io.intercom.android:intercom-sdk-ui, whose POM does not
// resolve here). Its colours come from the app's MaterialTheme: the header is drawn in the primary
// colour, so content on it uses onPrimary.
package io.intercom.android.sdk.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

@Immutable
class IntercomColors(val onHeader: Color)

object IntercomTheme {
    val colors: IntercomColors
        @Composable
        @ReadOnlyComposable
        get() = IntercomColors(onHeader = MaterialTheme.colors.onPrimary)
}
