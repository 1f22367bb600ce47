/*
 * Facebook permission names kept as one list, covering page management and engagement, page
 * messaging, ads, business management, page events, the public profile and email.
 */
package com.evrilin.ui.signin.base.presentation

@Suppress("ktlint", "detekt")
val FB_BASE_PERMISSIONS = listOf(
    "pages_manage_ads",
    "pages_manage_metadata",
    "pages_manage_engagement",
    "pages_read_engagement",
    "pages_read_user_content",
    "pages_show_list",
    "pages_messaging",
    "ads_management",
    "ads_read",
    "business_management",
    "page_events",
    "public_profile",
    "email",
)
