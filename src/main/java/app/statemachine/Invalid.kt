/*
 * Records a rejected transition as the state it started from and the event that triggered it.
 */
package app.statemachine

data class Invalid<S : Any, E: Any>(
    val fromState: S,
    val event: E
) : Transition<S>()
