package app.filter2

/**
 * Text filter value paired with an optional label.
 */
data class Text(
    override val value: String,
    override val label: String?
) : ChatEvent()
