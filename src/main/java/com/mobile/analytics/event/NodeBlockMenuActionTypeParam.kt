/*
 * Fixes the set of menu action values as singleton objects, each passing a snake_case string to
 * StringParam.
 */
package com.mobile.analytics.event

sealed class NodeBlockMenuActionTypeParam(value: String) : StringParam(value) {

    /**
     * Every object overrides className with the same literal, so a new action needs both its
     * string and that override.
     */
    object Move_to_top : NodeBlockMenuActionTypeParam("move_to_top") { override val className = "NodeBlockMenuActionTypeParam" }
    object Move_up : NodeBlockMenuActionTypeParam("move_up") { override val className = "NodeBlockMenuActionTypeParam" }
    object Move_down : NodeBlockMenuActionTypeParam("move_down") { override val className = "NodeBlockMenuActionTypeParam" }
    object Move_to_bottom : NodeBlockMenuActionTypeParam("move_to_bottom") { override val className = "NodeBlockMenuActionTypeParam" }
    object Duplicate : NodeBlockMenuActionTypeParam("duplicate") { override val className = "NodeBlockMenuActionTypeParam" }
    object Delete : NodeBlockMenuActionTypeParam("delete") { override val className = "NodeBlockMenuActionTypeParam" }
}
