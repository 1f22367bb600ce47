/*
 * Function type that receives a switch's new EvroLin state when it changes.
 */
package com.evrilin.design.component.switcher

typealias SwitchCallbacks = (EvroLin) -> Unit
