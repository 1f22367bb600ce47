package filter.combinators

/** Compose materializeModifier under another package; see [ui.ModifierMaterializer]. */
object ModifierMaterializer {
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = ui.ModifierMaterializer.materialize(composer, modifier)
}
