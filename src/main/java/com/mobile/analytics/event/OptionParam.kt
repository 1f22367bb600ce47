/*
 * A closed set of string-valued option parameters. Each singleton passes its lowercase value to
 * StringParam and overrides className with the same string, so any new option must repeat that
 * override.
 */
package com.mobile.analytics.event

sealed class OptionParam(value: String) : StringParam(value) {
    object Email : OptionParam("email") {
        override val className = "OptionParam"
    }

    object Phone : OptionParam("phone") {
        override val className = "OptionParam"
    }

    object First_name : OptionParam("first_name") {
        override val className = "OptionParam"
    }

    object Last_name : OptionParam("last_name") {
        override val className = "OptionParam"
    }
}
