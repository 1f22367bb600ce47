package modifiers

/** Compose empty Modifier under another package; see [ui.EmptyModifier]. */
object EmptyModifier {
    @JvmField val instance = ui.EmptyModifier.instance
    @JvmField val INSTANCE = ui.EmptyModifier.INSTANCE
}
