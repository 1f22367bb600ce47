/*
 * Holds the fixed list of permission scope names used by the IG page flow.
 */
package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

val IG_PERMISSIONS = listOf(
    "instagram_basic",
    "instagram_manage_messages",
    "instagram_manage_comments",
    "instagram_manage_insights",
)
