/*
 * Lets this package refer to the empty-view state EmptyVs as EmptyViewState.
 */
package app.emptystate

typealias EmptyViewState = com.evrilin.common.presentation.emptyview.EmptyVs
