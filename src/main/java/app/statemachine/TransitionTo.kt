package app.statemachine

/**
 * Equality compares toState only, and the hash is its hash times 31.
 */
data class TransitionTo<S: Any>(
    val toState: S
) {

    // No side effect is carried; it still counts in the hash and prints as null.
    override fun hashCode(): Int = toState.hashCode() * 31

    override fun toString(): String = "TransitionTo(toState=$toState, sideEffect=null)"
}
