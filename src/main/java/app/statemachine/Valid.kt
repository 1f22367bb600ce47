package app.statemachine

/**
 * Equality compares fromState, event and toState, and the hash folds all three by 31.
 */
data class Valid<S : Any, E: Any>(
    val fromState: S,
    val event: E,
    val toState: S
) : Transition<S>() {

    // No side effect is carried; it still counts in the hash and prints as null.
    override fun hashCode(): Int = ((fromState.hashCode() * 31 + event.hashCode()) * 31 + toState.hashCode()) * 31

    override fun toString(): String = "Valid(fromState=$fromState, event=$event, toState=$toState, sideEffect=null)"
}
