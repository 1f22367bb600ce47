/*
 * A closed set of singleton source values for snippet-edit events; each passes its fixed string to
 * StringParam and overrides className.
 */
package com.mobile.analytics.event

sealed class EditSnippetSourceParam(value: String) : StringParam(value) {
    object Suggest : EditSnippetSourceParam("suggest") {
        override val className = "EditSnippetSourceParam"
    }

    /**
     * The string handed to StringParam is "snippetList", so the value differs in case from the
     * object name.
     */
    object Snippetlist : EditSnippetSourceParam("snippetList") {
        override val className = "EditSnippetSourceParam"
    }
}
