/*
 * Function type that receives a radio button's new view state when it changes.
 */
package com.evrilin.design.component.radiobutton

typealias RadioButtonCallbacks = (RadioButtonVs) -> Unit
