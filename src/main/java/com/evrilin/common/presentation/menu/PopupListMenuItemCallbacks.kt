/*
 * Callback type for popup menu item picks, given an id and a payload.
 */
package com.evrilin.common.presentation.menu

typealias PopupListMenuItemCallback = (id: String, payload: Any?) -> Unit
