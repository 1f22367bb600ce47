/*
 * Contract for a view state: a string id plus an untyped payload.
 */
package com.evrilin.common.presentation.vs

interface ViewState {

    val id: String

    val payload: Any?
}
