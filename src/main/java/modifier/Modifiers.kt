package modifier

/** Compose Modifier helpers under another package; see [ui.Modifiers]. */
object Modifiers {
    @JvmField val Empty = ui.Modifiers.Empty
    @JvmField val Default = ui.Modifiers.Default
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = ui.Modifiers.materialize(composer, modifier)
}
