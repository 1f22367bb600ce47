package app.filter2

/**
 * Whole-number filter value stored as a Long, with an optional label.
 */
data class Number(
    override val value: Long,
    override val label: String?
) : ChatEvent()
