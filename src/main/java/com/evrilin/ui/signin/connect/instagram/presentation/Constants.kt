/*
 * Instagram permission names, grouped in one shared top-level list.
 */
package com.evrilin.ui.signin.connect.instagram.presentation

val IG_PERMISSIONS = listOf(
        "instagram_basic",
        "instagram_manage_messages",
        "instagram_manage_comments",
        "instagram_manage_insights",
        "instagram_manage_events"
)
