/*
 * Singleton entry for the templates section whose id is always the constant "templates".
 */
package com.evrilin.ui.home.presentation.item.templates

import com.evrilin.design.compose.v2.ItemVs2

data object HomeTemplatesItemVs : ItemVs2 {
    override val id: String = "templates"
}
