package modifiers

/** Compose's Modifier under another package; see [filter.combinators.Modifier2]. */
typealias UiModifier = ui.UiModifier
