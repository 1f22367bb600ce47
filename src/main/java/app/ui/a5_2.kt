package app.ui

/** R8 name of Compose material's Typography (the styles h1 ... overline; read by the theme's local [b5.b]). */
typealias a5_2 = androidx.compose.material.Typography
