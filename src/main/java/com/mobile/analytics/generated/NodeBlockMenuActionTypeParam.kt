/*
 * Enumerates the block menu actions as singleton string parameters; each object passes its value
 * to StringParam and overrides className itself.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * className is overridden in each object rather than on this parent, so every object added here
 * needs its own override to report the same name.
 */
sealed class NodeBlockMenuActionTypeParam constructor(
    value: String
) : StringParam(value) {

    object Delete : NodeBlockMenuActionTypeParam("delete") {
        override val className: String get() = "NodeBlockMenuActionTypeParam"
    }
    object Duplicate : NodeBlockMenuActionTypeParam("duplicate") {
        override val className: String get() = "NodeBlockMenuActionTypeParam"
    }
    object Move_down : NodeBlockMenuActionTypeParam("move_down") {
        override val className: String get() = "NodeBlockMenuActionTypeParam"
    }
    object Move_to_bottom : NodeBlockMenuActionTypeParam("move_to_bottom") {
        override val className: String get() = "NodeBlockMenuActionTypeParam"
    }
    object Move_to_top : NodeBlockMenuActionTypeParam("move_to_top") {
        override val className: String get() = "NodeBlockMenuActionTypeParam"
    }
    object Move_up : NodeBlockMenuActionTypeParam("move_up") {
        override val className: String get() = "NodeBlockMenuActionTypeParam"
    }
}
