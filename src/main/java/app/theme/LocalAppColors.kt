package app.theme

/** The app's colour roles local, built once in package theme. */
typealias LocalAppColors = theme.LocalAppColors
