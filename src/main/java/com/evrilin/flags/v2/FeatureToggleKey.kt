/*
 * Lists the locally switchable toggles with their preference key strings and defaults, all false
 * here.
 */
package com.evrilin.flags.v2

enum class FeatureToggleKey(val key: String, val defaultValue: Boolean = false) {

    TIK_TOK_ENABLED("tiktok_enabled", false),
    CREATE_AUTOMATIONS_IN_WEB_VIEW_ENABLED("create_automations_in_web_view_enabled", false),
    AUTOMATION_STARTERS_ENABLED("automation_starters_enabled", false),
    FORCE_JUST_SIGNED_UP_ENABLED("force_just_signed_up_enabled", false);

    companion object {
        /**
         * A linear scan over values() that returns null for any key no entry uses.
         */
        fun findByKey(key: String): FeatureToggleKey? {
            return values().firstOrNull { it.key == key }
        }
    }
}
