/*
 * Makes state.HeaderState usable under this package, app.ui.state.
 */
package app.ui.state

typealias HeaderState = state.HeaderState
