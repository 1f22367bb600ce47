/*
 * Closed set of string parameter values; each singleton passes its lowercase key to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class OptionParam (value: String) : StringParam(value) {

    /**
     * Every object reports the sealed parent's name as className, not its own.
     */
    object Email : OptionParam("email") { override val className = "OptionParam" }
    object First_name : OptionParam("first_name") { override val className = "OptionParam" }
    object Last_name : OptionParam("last_name") { override val className = "OptionParam" }
    object Phone : OptionParam("phone") { override val className = "OptionParam" }

}
