/*
 * Material Typography for preview text: white styles sized from 14 down to 10 sp, with a gray
 * caption, while styles left unset keep the Typography defaults.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * h3 and h4 share line height and letter spacing and differ only in size, 12 sp against 11 sp.
 * Caption is the only style that is not white. It takes InstagramPreviewColors.previewGray200
 * directly, so it keeps that gray even when PreviewTheme provides a different palette.
 */
val PreviewTypography = Typography(
    h1 = TextStyle(
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold
    ),
    h2 = TextStyle(
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    ),
    h3 = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 15.sp,
        letterSpacing = 0.1.sp
    ),
    h4 = TextStyle(
        color = Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 15.sp,
        letterSpacing = 0.1.sp
    ),
    body1 = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp
    ),
    body2 = TextStyle(
        color = Color.White,
        fontSize = 11.sp,
        lineHeight = 15.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp
    ),
    caption = TextStyle(
        color = InstagramPreviewColors.previewGray200,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold
    )
)
