/*
 * Builds the single Material Typography set that the app theme installs, plus one helper that
 * changes how a style places its line height. Headings h1 to h6 use the bundled font resource at
 * SemiBold, while the subtitle, body, button, caption and overline styles use the platform
 * sans-serif. Every style shares one line-height style and turns off font padding, so the declared
 * lineHeight decides line spacing rather than the font's own extra padding. getTypography hands
 * out the one shared instance, and withCenteredLineHeightStyle derives a copy for text that must
 * sit centred in its line.
 */
package com.evrilin.design.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.evrilin.design.R

/**
 * Font(resId) with no weight argument declares a normal-weight face, so the SemiBold asked for by
 * h1 to h6 is matched against this single face.
 */
private val Gravity = FontFamily(Font(R.font.gravity_normal))

/**
 * Bottom alignment puts the space that lineHeight adds beyond the glyph height above the text.
 * Trim.Both then removes that extra space from the top of the first line and the bottom of the
 * last line, so a text block is not padded above or below its outer lines.
 */
private val DefaultLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Bottom,
    trim = LineHeightStyle.Trim.Both,
)

/**
 * The private val shares its name with the Material class, so the right-hand side here calls the
 * constructor, while getTypography refers to this value. The number comment above each style is
 * its fontSize in sp. Any slot not set here keeps Material's default.
 */
private val Typography = Typography(
    // 60
    h1 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontSize = 60.sp,
        lineHeight = 72.sp,
        letterSpacing = (-1.5).sp,
        fontFamily = Gravity,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 48
    h2 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontSize = 48.sp,
        lineHeight = 56.sp,
        letterSpacing = (-0.5).sp,
        fontFamily = Gravity,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 32
    h3 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontSize = 32.sp,
        lineHeight = 40.sp,
        fontFamily = Gravity,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 28
    h4 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontSize = 28.sp,
        lineHeight = 36.sp,
        letterSpacing = 0.25.sp,
        fontFamily = Gravity,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 22
    h5 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontSize = 22.sp,
        lineHeight = 28.sp,
        fontFamily = Gravity,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 20
    h6 = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.15.sp,
        fontFamily = Gravity,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 16
    subtitle1 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.15.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 14
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 16
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 14
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.25.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 14
    button = TextStyle(
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 1.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 12
    caption = TextStyle(
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.4.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),

    // 11
    overline = TextStyle(
        fontWeight = FontWeight.Medium,
        fontStyle = FontStyle.Normal,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        letterSpacing = 1.5.sp,
        fontFamily = FontFamily.SansSerif,
        lineHeightStyle = DefaultLineHeightStyle,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false,
        ),
    ),
)

/**
 * Only withCenteredLineHeightStyle uses this style. Centre alignment splits the extra line height
 * evenly above and below the glyphs, and Trim.None keeps all of it. For example, 14sp body2 text
 * keeps its full 20sp line and sits in the middle of it.
 */
private val CenteredLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)

/**
 * Every call returns the same immutable instance. EvriLinTheme calls this on each recomposition,
 * so nothing is rebuilt.
 */
fun getTypography() = Typography

/**
 * Works on any TextStyle, not only those defined here. copy keeps every other property of the
 * receiver, including fontFamily, fontSize and includeFontPadding.
 */
fun TextStyle.withCenteredLineHeightStyle(): TextStyle {
    // TextStyle is immutable, so the receiver is left unchanged, and shared styles such as
    // getTypography().body2 can be passed in without affecting other users.
    return this.copy(lineHeightStyle = CenteredLineHeightStyle)
}
