/*
 * Restricts the snippet source to two singleton string values, each of which names its class as
 * EditSnippetSourceParam through className.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class EditSnippetSourceParam(value: String) :
    StringParam(value = value) {
    object Snippetlist :
        EditSnippetSourceParam(value = "snippetList") {
        override val className: String = "EditSnippetSourceParam"
    }

    object Suggest :
        EditSnippetSourceParam(value = "suggest") {
        override val className: String = "EditSnippetSourceParam"
    }
}
