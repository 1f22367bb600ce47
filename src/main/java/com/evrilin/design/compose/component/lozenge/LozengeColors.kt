/*
 * Supplies the background and text colors for lozenge badges as shared presets. Each preset is an
 * anonymous object that sets only the background or both slots, while the default text color comes
 * from a resource. The solid presets override only the background. The Subtle presets pair a
 * 100-shade background with the 400 shade of the same hue for text. The lower-case properties
 * return the same preset objects as the capitalized ones.
 */
package com.evrilin.design.compose.component.lozenge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Colors are read only when called from inside composition, so each value follows the current
 * EvriLinTheme and resources. The companion instances hold no state and can be shared.
 */
interface LozengeColors {

    @Composable
    fun backgroundColor(): Color

    /**
     * Solid presets keep this default, so their text comes from a color resource rather than from
     * the EvriLinTheme palette.
     */
    @Composable
    fun textColor(): Color = colorResource(R.color.neutral_constant)

    /**
     * Each preset is created once with the companion, so every caller reading the same property
     * gets the same instance.
     */
    companion object {
        // Uses neutral400, which SubtleNeutral uses as its text color.
        val Neutral: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.neutral400
        }

        // Black reads a color resource directly instead of the EvriLinTheme palette, unlike its
        // siblings.
        val Black: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = colorResource(R.color.dark_neutral)
        }

        val Blue: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedBlue300
        }

        val Purple: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedPurple300
        }

        val Green: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedGreen300
        }

        val Orange: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedOrange300
        }

        // From here on, every preset overrides both slots, for example brandedBlue100 behind
        // brandedBlue400 text.
        val SubtleNeutral: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.neutral100

            @Composable
            override fun textColor(): Color = EvriLinTheme.colorPalettes.neutral400
        }

        val SubtleBlue: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedBlue100

            @Composable
            override fun textColor(): Color = EvriLinTheme.colorPalettes.brandedBlue400
        }

        val SubtlePurple: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedPurple100

            @Composable
            override fun textColor(): Color = EvriLinTheme.colorPalettes.brandedPurple400
        }

        // There is no solid Yellow preset, so yellow exists only in this subtle form.
        val SubtleYellow: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedYellow100

            @Composable
            override fun textColor(): Color = EvriLinTheme.colorPalettes.brandedYellow400
        }

        val SubtleGreen: LozengeColors = object : LozengeColors {
            @Composable
            override fun backgroundColor(): Color = EvriLinTheme.colorPalettes.brandedGreen100

            @Composable
            override fun textColor(): Color = EvriLinTheme.colorPalettes.brandedGreen400
        }

        /* The same colours under the lower-case names most screens use. */
        @get:JvmName("neutralColors") val neutral: LozengeColors get() = Neutral
        // Without @get:JvmName, the getter for black would compile to the same JVM signature as
        // the getter for Black, causing a clash. The rename to blackColors avoids that, and the
        // same applies to every alias here.
        @get:JvmName("blackColors") val black: LozengeColors get() = Black
        @get:JvmName("blueColors") val blue: LozengeColors get() = Blue
        @get:JvmName("purpleColors") val purple: LozengeColors get() = Purple
        @get:JvmName("greenColors") val green: LozengeColors get() = Green
        @get:JvmName("orangeColors") val orange: LozengeColors get() = Orange
        @get:JvmName("subtleNeutralColors") val subtleNeutral: LozengeColors get() = SubtleNeutral
        @get:JvmName("subtleBlueColors") val subtleBlue: LozengeColors get() = SubtleBlue
        @get:JvmName("subtlePurpleColors") val subtlePurple: LozengeColors get() = SubtlePurple
        @get:JvmName("subtleYellowColors") val subtleYellow: LozengeColors get() = SubtleYellow
        // Each alias is a getter that returns the stored capitalized instance, so an alias and its
        // capitalized property compare equal by identity.
        @get:JvmName("subtleGreenColors") val subtleGreen: LozengeColors get() = SubtleGreen
    }
}
