/*
 * Enumerates four block types as singleton string parameters, each sending its lowercase value and
 * repeating the same className override.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class NodeBlockTypeParam constructor(
    value: String
) : StringParam(value) {

    object Delay : NodeBlockTypeParam("delay") {
        override val className: String get() = "NodeBlockTypeParam"
    }
    object Image : NodeBlockTypeParam("image") {
        override val className: String get() = "NodeBlockTypeParam"
    }
    object Text : NodeBlockTypeParam("text") {
        override val className: String get() = "NodeBlockTypeParam"
    }
    /**
     * User_input sends "user_input"; keep the object name and the string in step when renaming
     * either.
     */
    object User_input : NodeBlockTypeParam("user_input") {
        override val className: String get() = "NodeBlockTypeParam"
    }
}
