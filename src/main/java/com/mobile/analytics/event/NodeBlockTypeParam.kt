/*
 * Closed set of block type values: four singleton objects, each passing a snake_case string to
 * StringParam and overriding className with the sealed class's name.
 */
package com.mobile.analytics.event

sealed class NodeBlockTypeParam(value: String) : StringParam(value) {

    object Text : NodeBlockTypeParam("text") { override val className = "NodeBlockTypeParam" }
    object Delay : NodeBlockTypeParam("delay") { override val className = "NodeBlockTypeParam" }
    object Image : NodeBlockTypeParam("image") { override val className = "NodeBlockTypeParam" }
    object User_input : NodeBlockTypeParam("user_input") { override val className = "NodeBlockTypeParam" }
}
