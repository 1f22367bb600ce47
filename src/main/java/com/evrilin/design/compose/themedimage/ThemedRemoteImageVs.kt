package com.evrilin.design.compose.themedimage

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable

/** A remote image with a light and an optional dark version (URLs). */
@Immutable
data class ThemedRemoteImageVs(
    val light: String,
    val dark: String? = null,
)

/** The URL for the current theme: the dark one under a dark theme when there is one, else the light one. */
@Composable
@ReadOnlyComposable
fun ThemedRemoteImageVs.getThemedUrl(): String =
    if (!MaterialTheme.colors.isLight && dark != null) dark else light
