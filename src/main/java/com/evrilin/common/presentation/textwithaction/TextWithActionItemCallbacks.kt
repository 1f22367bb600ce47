/*
 * Holds optional handlers for row and action clicks; a null one is skipped.
 */
package com.evrilin.common.presentation.textwithaction

class TextWithActionItemCallbacks(
    val onItemClicked: ((item: TextWithActionItemVs) -> Unit)? = null,
    val onActionClicked: ((item: TextWithActionItemVs) -> Unit)? = null,
)
