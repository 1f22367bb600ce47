/*
 * Kinds of useful resource whose representation strings equal the resource names that toBo looks
 * up.
 */
package com.evrilin.ui.settings.base2

enum class UsefulResourceType(val representation: String) {
    COMMUNITY("community"),
    HELP_CENTER("help_center"),
    HIRE_AGENCY("messenger_marketing_experts"),
}
