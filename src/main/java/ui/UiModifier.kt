package ui

/** Compose's Modifier under a third name; see [filter.combinators.Modifier2]. */
interface UiModifier : n1.p_2
