package n1

/** Compose's Modifier under its short name; see [filter.combinators.Modifier2]. */
interface p_2 : filter.combinators.p_2
