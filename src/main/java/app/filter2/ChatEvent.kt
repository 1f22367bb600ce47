package app.filter2

/**
 * The value of a filter condition ([FilterConditionBo.value]): [Text], [Number], [Date] or [DateTime]. Text
 * and number values may carry a label to show instead of the raw value; dates have none.
 */
abstract class ChatEvent {
    abstract val value: Any

    open val label: String?
        get() = null
}
