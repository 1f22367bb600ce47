/*
 * Describes how the banner looks: an icon and three colors, with Neutral and Warning as the two
 * fixed objects. The colors are composable functions, not properties, so each call reads
 * EvriLinTheme at composition time. The icon is a plain resource value that does not depend on the
 * theme.
 */
package com.evrilin.ui.livechat.scheduledmessages.base.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue

interface ScheduledMessagesInfoStyle {

    val icon: ImageValue.Resource
    @Composable
    fun iconTint(): Color

    @Composable
    fun background(): Color

    @Composable
    fun textColor(): Color

    object Neutral : ScheduledMessagesInfoStyle {

        override val icon: ImageValue.Resource = R.drawable.ic_time.toImageValue()

        @Composable
        override fun iconTint(): Color = EvriLinTheme.colorPalettes.neutral400

        @Composable
        override fun background(): Color = EvriLinTheme.colorPalettes.neutral200

        @Composable
        override fun textColor(): Color = EvriLinTheme.colorPalettes.neutral500
    }
    /**
     * Differs from Neutral in its icon, icon tint and background. The text color is neutral500 in
     * both styles.
     */
    object Warning : ScheduledMessagesInfoStyle {

        override val icon: ImageValue.Resource = R.drawable.ic_warning.toImageValue()

        @Composable
        override fun iconTint(): Color = EvriLinTheme.colorPalettes.brandedYellow400

        @Composable
        override fun background(): Color = EvriLinTheme.colorPalettes.brandedYellow200

        @Composable
        override fun textColor(): Color = EvriLinTheme.colorPalettes.neutral500
    }
}
