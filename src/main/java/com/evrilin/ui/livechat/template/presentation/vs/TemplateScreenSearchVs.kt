/*
 * Models search state as either Available, which carries its query, or the single Unavailable
 * object, whose query is fixed.
 */
package com.evrilin.ui.livechat.template.presentation.vs

sealed class TemplateScreenSearchVs {

    abstract val query: String

    data class Available(override val query: String) : TemplateScreenSearchVs()

    object Unavailable : TemplateScreenSearchVs() {
        override val query: String = ""
    }
}
