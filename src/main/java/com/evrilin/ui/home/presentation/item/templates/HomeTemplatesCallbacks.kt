/*
 * Callback contract that the templates home item calls when its action button is clicked.
 */
package com.evrilin.ui.home.presentation.item.templates

interface HomeTemplatesCallbacks {
    fun onExploreTemplatesClick()
}
