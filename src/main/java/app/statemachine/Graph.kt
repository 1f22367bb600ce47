/*
 * Bundles a state machine's initial state, per-state definitions and transition listeners.
 */
package app.statemachine

data class Graph<S: Any, E: Any, SD: Any, TL: Any>(
    val initialState: S,
    val stateDefinitions: Map<S, SD>,
    val onTransitionListeners: List<TL>
)
