package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.theme.colors.ColorPalettes

/**
 * The colour roles the screens read (text, icons, dividers, backgrounds, accent), each taken from
 * the design palette of the nearest EvriLinTheme as getColors assigns them: neutral is background
 * and surface, neutral500 body text, brandedBlue300 primary, brandedGreen300 secondary,
 * brandedRed300 error. The weaker text and line steps go down the neutral scale (400, 300, 200),
 * secondary backgrounds use neutral100 and the pale accent tint brandedBlue100.
 * Several screens read the same role under another name; each name here hands on to one role.
 */
@Immutable
class AppColorRoles(val palette: ColorPalettes) {
    val textPrimary: Color get() = palette.neutral500
    val textSecondary: Color get() = palette.neutral400
    val textTertiary: Color get() = palette.neutral300
    val textLink: Color get() = palette.brandedBlue300
    val textError: Color get() = palette.brandedRed300
    val text: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    val textMajor: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val textMinor: Color get() = textSecondary
    val textHint: Color get() = textTertiary
    val placeholder: Color get() = textTertiary
    val muted: Color get() = textTertiary

    val iconPrimary: Color get() = textPrimary
    val iconSecondary: Color get() = textSecondary
    val iconTertiary: Color get() = textTertiary

    val divider: Color get() = palette.neutral200
    val outline: Color get() = divider
    val border: Color get() = divider
    val chipBorder: Color get() = divider

    val accent: Color get() = palette.brandedBlue300
    val primary: Color get() = accent
    val progressIndicator: Color get() = accent
    val barColor: Color get() = accent
    val accentBackground: Color get() = palette.brandedBlue100
    val backgroundAccent: Color get() = accentBackground
    val highlight: Color get() = accentBackground
    val positive: Color get() = palette.brandedGreen300
    val success: Color get() = positive

    val background: Color get() = palette.neutral
    val surface: Color get() = background
    val cardBackground: Color get() = background
    val sheetBackground: Color get() = background
    val backgroundSecondary: Color get() = palette.neutral100
    val surfaceSecondary: Color get() = backgroundSecondary
    val secondaryBackground: Color get() = backgroundSecondary
    val chipBackground: Color get() = backgroundSecondary
    val avatarBackground: Color get() = backgroundSecondary
    val labelBackground: Color get() = backgroundSecondary
    val bubble: Color get() = backgroundSecondary
    val inputBackground: Color get() = palette.textInputBg
    val ripple: Color get() = textPrimary

    /* The same roles as calls, as some decompiled screens read them. */
    fun textPrimary(): Color = textPrimary
    fun textSecondary(): Color = textSecondary
    fun primary(): Color = primary
    fun secondary(): Color = palette.brandedGreen300
    fun surface(): Color = surface
    fun divider(): Color = divider
    fun border(): Color = border
    fun accent(): Color = accent
}

/**
 * The colour roles of the current theme: read as `LocalAppColors.current` inside a composable.
 * They follow EvriLinTheme's palette (LightColors outside any EvriLinTheme).
 */
object LocalAppColors {
    val current: AppColorRoles
        @Composable
        get() = AppColorRoles(EvriLinTheme.colorPalettes)
}
