/*
 * Maps manager roles to role-name strings; toString returns the name, and of reverses it, giving
 * UNKNOWN for null or unmatched names.
 */
package com.evrilin.common.domain

enum class ManagerRole(val roleName: String) {

    ADMIN("administrator"),
    EDITOR("editor"),
    LC_AGENT("livechat_agent"),
    VIEWER("viewer"),
    UNKNOWN("")
    ;

    override fun toString(): String = roleName

    companion object {

        fun of(roleName: String?): ManagerRole =
            entries.firstOrNull { it.roleName == roleName } ?: UNKNOWN

    }

}
