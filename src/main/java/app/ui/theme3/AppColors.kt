package app.ui.theme3

/**
 * The color roles of the app theme (Material 3 names), each a packed Compose color value as
 * LightPalette and DarkPalette hold them. Composables read the current set from the theme local.
 */
interface AppColors {
    val background: Long
    val error: Long
    val errorContainer: Long
    val inverseOnSurface: Long
    val inversePrimary: Long
    val inverseSurface: Long
    val onBackground: Long
    val onError: Long
    val onErrorContainer: Long
    val onPrimary: Long
    val onPrimaryContainer: Long
    val onSecondary: Long
    val onSecondaryContainer: Long
    val onSurface: Long
    val onSurfaceVariant: Long
    val onTertiary: Long
    val onTertiaryContainer: Long
    val outline: Long
    val outlineVariant: Long
    val primary: Long
    val primaryContainer: Long
    val scrim: Long
    val secondary: Long
    val secondaryContainer: Long
    val surface: Long
    val surfaceBright: Long
    val surfaceContainer: Long
    val surfaceContainerHigh: Long
    val surfaceDim: Long
    val surfaceTint: Long
    val surfaceVariant: Long
    val tertiary: Long
    val tertiaryContainer: Long
}
