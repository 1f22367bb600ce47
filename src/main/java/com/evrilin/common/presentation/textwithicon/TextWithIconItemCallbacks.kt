/*
 * Alias for the function type TextWithIconDelegate takes for row clicks.
 */
package com.evrilin.common.presentation.textwithicon

typealias TextWithIconItemCallbacks = (item: TextWithIconItemVs) -> Unit
