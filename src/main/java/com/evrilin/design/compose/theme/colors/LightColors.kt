/*
 * Supplies the light-theme value of every ColorPalettes token as a fixed ARGB colour, and
 * getColors returns it when darkTheme is false. The derived neutral0 aliases and the overlay
 * resolve against its white neutral. NightColors overrides the same token names, so code that
 * reads a token gets the matching colour in either theme.
 */
package com.evrilin.design.compose.theme.colors

import androidx.compose.ui.graphics.Color

object LightColors : ColorPalettes {
    override val brandedBlue100 = Color(0xFFF0F6FF)
    override val brandedBlue200 = Color(0xFFCAE5FF)
    override val brandedBlue300 = Color(0xFF007FF5)
    override val brandedBlue400 = Color(0xFF0074E0)
    /**
     * blues() leaves this step out, since it collects only the 100 to 400 steps.
     */
    override val brandedBlue500 = Color(0xFF10194D)

    override val brandedLightBlue100 = Color(0xFFEFFBFF)
    override val brandedLightBlue200 = Color(0xFFC0F2FF)
    override val brandedLightBlue300 = Color(0xFF00C4F5)
    override val brandedLightBlue400 = Color(0xFF0093B8)

    override val brandedGreen100 = Color(0xFFE1FAED)
    override val brandedGreen200 = Color(0xFFBFEDD2)
    override val brandedGreen300 = Color(0xFF25BC66)
    override val brandedGreen400 = Color(0xFF1B874A)

    override val brandedRed100 = Color(0xFFFFF3F0)
    override val brandedRed200 = Color(0xFFFBD9D4)
    override val brandedRed300 = Color(0xFFEB3F26)
    override val brandedRed400 = Color(0xFFD72D14)

    override val brandedYellow100 = Color(0xFFFAF4DB)
    override val brandedYellow200 = Color(0xFFFAE29E)
    override val brandedYellow300 = Color(0xFFFFC400)
    override val brandedYellow400 = Color(0xFF804D00)

    override val brandedPurple100 = Color(0xFFF6F2FD)
    override val brandedPurple200 = Color(0xFFE8DFFB)
    override val brandedPurple300 = Color(0xFF8554E8)
    override val brandedPurple400 = Color(0xFF6B46B3)

    override val brandedOrange300 = Color(0xFFFF971A)

    /**
     * Used for background and surface, and as the onPrimary and onError text drawn on
     * brandedBlue300 and brandedRed300 fills.
     */
    override val neutral = Color(0xFFFFFFFF) // White
    override val neutral100 = Color(0xFFF1F3F5)
    override val neutral200 = Color(0xFFE1E4EA)
    override val neutral300 = Color(0xFF8592A3)
    override val neutral400 = Color(0xFF5A677D)
    /**
     * Feeds onBackground and onSurface, making it the default text tone over the white neutral.
     */
    override val neutral500 = Color(0xFF232B39)

    override val textInputBg = Color(0xFFF3F5F5)
}
