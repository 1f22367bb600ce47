package row

/** Compose Spacer under another package; see [layout.Spacers]. */
object Spacers {
    @JvmStatic fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = layout.Spacers.spacer(composer, modifier)
}
