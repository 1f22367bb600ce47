/*
 * Lists the three states whose colors a text button's Variant supplies.
 */
package com.evrilin.design.compose.component.textbutton

enum class TextButtonState { Enabled, Loading, Disabled }
