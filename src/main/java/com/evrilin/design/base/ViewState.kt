package com.evrilin.design.base

/**
 * Base for view states; payload may be null and of any type.
 */
interface ViewState {
    val payload: Any?
}
