/*
 * Search state for the template screen: unavailable, or available with its current query.
 */
package com.evrilin.ui.conversation.template.presentation.vs

sealed class TemplateScreenSearchVs {

    abstract val query: String

    object Unavailable : TemplateScreenSearchVs() {
        override val query = ""
    }

    data class Available(
        override val query: String
    ) : TemplateScreenSearchVs()
}
