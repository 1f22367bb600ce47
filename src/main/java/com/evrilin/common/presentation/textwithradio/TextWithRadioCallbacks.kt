/*
 * Callback type TextWithRadioDelegate calls when an unselected row is tapped.
 */
package com.evrilin.common.presentation.textwithradio

typealias TextWithRadioCallbacks = (item: TextWithRadioVs) -> Unit
