package app.emptystate

/**
 * The empty-view click callbacks (button, small button) under the name the decompiled screens use;
 * the class is com.evrilin.common.presentation.emptyview.EmptyViewCallbacks.
 */
typealias EmptyViewAdapter = com.evrilin.common.presentation.emptyview.EmptyViewCallbacks
