/*
 * Makes state.HeaderState importable under this package's name, as HeaderState, through a
 * typealias.
 */
package app.util.helpers

typealias HeaderState = state.HeaderState
