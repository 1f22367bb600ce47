/*
 * Pairs each user role with its string name and whether it may manage labels; of finds a role by
 * name, falling back to Unknown.
 */
package com.evrilin.common.domain

enum class UserRole(val roleName: String, val canManageLabels: Boolean = false) {
    Admin("administrator", canManageLabels = true),
    Editor("editor", canManageLabels = true),
    LiveChatAgent("livechat_agent", canManageLabels = true),
    Viewer("viewer"),
    Unknown(""),
    ;

    /**
     * Returns the string name, so string templates produce roleName rather than the constant name.
     */
    override fun toString(): String {
        return roleName
    }

    companion object {

        fun of(roleName: String?) = values().find { it.roleName == roleName } ?: Unknown
    }
}
