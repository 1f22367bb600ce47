/*
 * Row states that choose spinner or radio check, and tap handling.
 */
package com.evrilin.common.presentation.textwithradio

enum class TextWithRadioState {
    LOADING,
    SELECTED,
    UNSELECTED
}
