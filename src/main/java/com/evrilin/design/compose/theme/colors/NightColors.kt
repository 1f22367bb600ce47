/*
 * Supplies the dark-theme value of every ColorPalettes token; getColors returns it when darkTheme
 * is true and then sets isLight to false. The 300 steps of blue, red and purple match LightColors,
 * so primary and error keep the same colour in both themes. Secondary (brandedGreen300) differs
 * between the two palettes.
 */
package com.evrilin.design.compose.theme.colors

import androidx.compose.ui.graphics.Color

object NightColors : ColorPalettes {
    override val brandedBlue100 = Color(0xFF112842)
    override val brandedBlue200 = Color(0xFF0A3661)
    override val brandedBlue300 = Color(0xFF007FF5)
    override val brandedBlue400 = Color(0xFF1C92FF)
    /**
     * Holds the same value as LightColors.brandedBlue100.
     */
    override val brandedBlue500 = Color(0xFFF0F6FF)

    override val brandedLightBlue100 = Color(0xFF002E39)
    override val brandedLightBlue200 = Color(0xFF003F4F)
    override val brandedLightBlue300 = Color(0xFF00C4F5)
    override val brandedLightBlue400 = Color(0xFF38D7FF)

    override val brandedGreen100 = Color(0xFF142E2D)
    override val brandedGreen200 = Color(0xFF16543E)
    override val brandedGreen300 = Color(0xFF139B57)
    override val brandedGreen400 = Color(0xFF15AC60)

    override val brandedRed100 = Color(0xFF381E20)
    override val brandedRed200 = Color(0xFF5D231D)
    override val brandedRed300 = Color(0xFFEB3F26)
    override val brandedRed400 = Color(0xFFEF634E)

    override val brandedYellow100 = Color(0xFF2F271F)
    override val brandedYellow200 = Color(0xFF4A2E07)
    override val brandedYellow300 = Color(0xFFCF7D00)
    override val brandedYellow400 = Color(0xFFFFC400)

    override val brandedPurple100 = Color(0xFF26223F)
    override val brandedPurple200 = Color(0xFF26223F)
    override val brandedPurple300 = Color(0xFF8554E8)
    override val brandedPurple400 = Color(0xFF9B72EC)

    override val brandedOrange300 = Color(0xFFFF971A)

    /**
     * The dark base for background and surface, and for the on-colours over primary, secondary and
     * error fills. Text on a brandedBlue300 button is therefore this colour here but white in
     * LightColors.
     */
    override val neutral = Color(0xFF151B24)
    override val neutral100 = Color(0xFF222A38)
    override val neutral200 = Color(0xFF2E3747)
    override val neutral300 = Color(0xFF6B798A)
    override val neutral400 = Color(0xFFA8B2BD)
    /**
     * Feeds onBackground and onSurface, so in this palette body text is white over the dark
     * neutral.
     */
    override val neutral500 = Color(0xFFFFFFFF) // White

    override val textInputBg = Color(0xFF1F242E)
}
