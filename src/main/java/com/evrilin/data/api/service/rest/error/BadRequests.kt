/*
 * Compile-time string keys naming specific bad-request cases.
 */
package com.evrilin.data.api.service.rest.error

const val IG_MESSAGES_NOT_ALLOWED = "ig_messages_not_allowed"
const val IG_UNKNOWN_ERROR = "ig_connection_unknown_error"
const val FB_PROFILE_PERMISSIONS = "fb_profile_permissions"
const val IG_ACCOUNT_NOT_BUSINESS = "ig_account_not_business"
/**
 * Unlike the other keys, this one is camelCase.
 */
const val ONE_TIME_NOTIFY_NOT_APPROVED = "oneTimeNotifyNotApproved"
