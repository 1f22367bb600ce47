/*
 * Names the handler that receives a row after its switch flips.
 */
package com.evrilin.common.presentation.textwithswitch

typealias TextWithSwitchCallback = (TextWithEvroLin) -> Unit
